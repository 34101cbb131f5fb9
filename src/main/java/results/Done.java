package results;

import kotlin.Unit;

/** Kotlin's Unit value under the name these files return. */
public final class Done {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
