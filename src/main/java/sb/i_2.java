package sb;

import kotlin.Unit;

/** Kotlin's Unit value under the name these files return. */
public final class i_2 {
    public static final Unit a = Unit.INSTANCE;
}
