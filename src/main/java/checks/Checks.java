package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's parameter and expression null checks, taking the name before the value as these files
 * call them.
 */
public final class Checks {
    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
