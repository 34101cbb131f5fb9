package functions;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under the name these files implement. */
public interface Action extends Function0<Object> {
}
