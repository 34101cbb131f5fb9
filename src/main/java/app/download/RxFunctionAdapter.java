/*
 * Wraps a Kotlin `Function1` as an RxJava `Consumer` or `Function`. `accept` forwards each value
 * to the function, whatever the kind. `apply` returns the function's result as an
 * `ObservableSource`, which suits a flatMap step.
 */
package app.download;

import checks.Checks;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import io.reactivex.ObservableSource;

public final class RxFunctionAdapter implements Consumer, Function {
    // Selects the call site this adapter was created for.
    public final int kind;
    /**
     * Checked for null on each call, not in the constructor.
     */
    public final Function1 function;

    public RxFunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        // Kinds 0, 1, 3 and any other value all run the same forwarding.
        switch (this.kind) {
            case 0: {
                Function1 valueCallback = this.function;
                Checks.checkParameter("$tmp0", valueCallback);
                valueCallback.invoke(value);
                return;
            }
            case 1: {
                Function1 valueCallback2 = this.function;
                Checks.checkParameter("$tmp0", valueCallback2);
                valueCallback2.invoke(value);
                return;
            }
            default: {
                Function1 valueCallback4 = this.function;
                Checks.checkParameter("$tmp0", valueCallback4);
                valueCallback4.invoke(value);
                return;
            }
            case 3: {
                Function1 valueCallback3 = this.function;
                Checks.checkParameter("$tmp0", valueCallback3);
                valueCallback3.invoke(value);
                return;
            }
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        Function1 valueCallback = this.function;
        Checks.checkParameter("$tmp0", valueCallback);
        // A result that is not an `ObservableSource` fails here with ClassCastException.
        return (ObservableSource) valueCallback.invoke(value);
    }
}
