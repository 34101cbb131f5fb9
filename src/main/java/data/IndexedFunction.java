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

    public IndexedFunction(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 1:
                return this.function.invoke(value);
            default:
                return this.function.invoke(value);
        }
    }

    @Override
    public void accept(Object value) {
        this.function.invoke(value);
    }
}
