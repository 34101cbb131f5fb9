package cc;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under the name these files implement. */
public interface a_2 extends Function0<Object> {
}
