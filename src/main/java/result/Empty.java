package result;

import kotlin.Unit;

/** Kotlin's Unit value under the name these files return. */
public final class Empty {
    public static final Unit VALUE = Unit.INSTANCE;
}
