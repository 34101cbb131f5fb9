package app.download;

import com.brarato.mod.master.craft.mine.ui.activity.post.ActivityPost;

import lambdas.ValueCallback;
import reactive.ValueConsumer;
import reactive.ValueMapper;
import runtime.Checks;
import io.reactivex.ObservableSource;

public final class RxFunctionAdapter implements ValueConsumer, ValueMapper {
    // Selects the call site this adapter was created for.
    public final int kind;
    public final ValueCallback function;

    public RxFunctionAdapter(int i, ValueCallback valueCallback) {
        this.kind = i;
        this.function = valueCallback;
    }

    @Override // reactive.ValueConsumer
    public final void accept(Object p0) {
        switch (this.kind) {
            case 0: {
                ValueCallback valueCallback = this.function;
                Checks.checkParameter("$tmp0", valueCallback);
                valueCallback.invoke(p0);
                return;
            }
            case 1: {
                ValueCallback valueCallback2 = this.function;
                Checks.checkParameter("$tmp0", valueCallback2);
                valueCallback2.invoke(p0);
                return;
            }
            default: {
                ValueCallback valueCallback4 = this.function;
                Checks.checkParameter("$tmp0", valueCallback4);
                valueCallback4.invoke(p0);
                return;
            }
            case 3: {
                ValueCallback valueCallback3 = this.function;
                int defaultValue = ActivityPost.DEFAULT_VALUE;
                Checks.checkParameter("$tmp0", valueCallback3);
                valueCallback3.invoke(p0);
                return;
            }
        }
    }

    @Override // reactive.ValueMapper
    public final Object apply(Object p0) {
        ValueCallback valueCallback = this.function;
        Checks.checkParameter("$tmp0", valueCallback);
        return (ObservableSource) valueCallback.invoke(p0);
    }
}
