package dc;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base class under the name these files extend. */
public abstract class j_2<R> extends Lambda<R> {
    public j_2(int arity) {
        super(arity);
    }
}
