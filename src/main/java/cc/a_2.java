package cc;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under the name these files implement (raw, as they use it). */
@SuppressWarnings("rawtypes")
public interface a_2 extends Function0 {
}
