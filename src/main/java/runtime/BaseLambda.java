package runtime;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base class under the name these files extend. */
public abstract class BaseLambda extends Lambda<Object> {
    public BaseLambda(int arity) {
        super(arity);
    }
}
