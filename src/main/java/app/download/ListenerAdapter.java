/*
 * Adapts Kotlin functions to RxJava `Function` and `Consumer`, and a crash-report native component
 * proxy to a deferred-value handler. In `deleteUnfinishedFiles`, kind-0 instances serve as map
 * steps, and kind-1 instances serve as the flatMap step and as the subscriber callbacks. `handle`
 * stores the provided native component in the proxy once it becomes available.
 */
package app.download;

import android.util.Log;

import java.util.List;

import crashreport.NativeComponent;
import crashreport.NativeComponentProxy;
import deferred.DeferredValue;
import deferred.ValueProvider;
import checks.Checks;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import io.reactivex.ObservableSource;

public final class ListenerAdapter implements Function, Consumer, DeferredValue.Handler {
    // Selects the call site this adapter was created for.
    public final int kind;
    /**
     * Holds a `Function1` for `apply` and `accept`, and a `NativeComponentProxy` for `handle`; the
     * other type fails with ClassCastException.
     */
    public final Object target;

    public ListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        // Kind 0 casts the callback result to `List` for map steps; any other kind casts it to
        // `ObservableSource`, as flatMap needs, e.g. `ListenerAdapter(1, filter)`.
        switch (this.kind) {
            case 0: {
                Function1 valueCallback = (Function1) this.target;
                Checks.checkParameter("$tmp0", valueCallback);
                return (List) valueCallback.invoke(value);
            }
            default: {
                Function1 valueCallback = (Function1) this.target;
                Checks.checkParameter("$tmp0", valueCallback);
                return (ObservableSource) valueCallback.invoke(value);
            }
        }
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        // Kind 1, kind 3 and any other value forward the value to the callback in the same way.
        switch (this.kind) {
            case 1: {
                Function1 valueCallback = (Function1) this.target;
                Checks.checkParameter("$tmp0", valueCallback);
                valueCallback.invoke(value);
                return;
            }
            default: {
                Function1 valueCallback2 = (Function1) this.target;
                Checks.checkParameter("$tmp0", valueCallback2);
                valueCallback2.invoke(value);
                return;
            }
            case 3: {
                Function1 valueCallback3 = (Function1) this.target;
                Checks.checkParameter("$tmp0", valueCallback3);
                valueCallback3.invoke(value);
                return;
            }
        }
    }

    @Override // deferred.DeferredValue.Handler
    public final void handle(ValueProvider provider) {
        NativeComponentProxy nativeComponentProxy = (NativeComponentProxy) this.target;
        // `getClass()` throws NullPointerException when the target is null, before anything is
        // logged or stored.
        nativeComponentProxy.getClass();
        // The debug line is written only when DEBUG logging is enabled for the
        // "FirebaseCrashlytics" tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The provided value is cast to `NativeComponent` and stored in the proxy's reference for
        // later readers.
        nativeComponentProxy.componentRef.set((NativeComponent) provider.get());
    }
}
