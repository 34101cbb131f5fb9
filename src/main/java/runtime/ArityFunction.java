package runtime;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base class under the name these files extend. */
public abstract class ArityFunction extends Lambda<Object> {
    public ArityFunction(int arity) {
        super(arity);
    }
}
