package data;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Hands RxJava's callbacks to a Kotlin function: as a mapper (kind 1 maps to a source, for
 * flatMap) and as a consumer of values or errors.
 */
public final class IndexedFunction implements Function<Object, Object>, Consumer<Object> {
    // Selects the call site this adapter was created for.
    public final int kind;
    public final Function1<Object, Object> function;

    public IndexedFunction(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public Object apply(Object p0) {
        switch (this.kind) {
            case 1:
                return this.function.invoke(p0);
            default:
                return this.function.invoke(p0);
        }
    }

    @Override
    public void accept(Object p0) {
        this.function.invoke(p0);
    }
}
