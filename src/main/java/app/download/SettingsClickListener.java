/*
 * Adapts a Kotlin function to RxJava `Function` and `Consumer`. When given a `PermissionHelper`,
 * it also acts as a Dexter dialog button listener that opens this app's system details settings
 * page. In `startDownload`, kind 0 wraps the download error handler as the onError consumer.
 */
package app.download;

import android.content.Intent;
import android.net.Uri;

import com.karumi.dexter.listener.OnDialogButtonClickListener;

import checks.Checks;
import permissions.PermissionHelper;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import io.reactivex.ObservableSource;

public final class SettingsClickListener implements Consumer, Function, OnDialogButtonClickListener {
    // Selects the call site this adapter was created for.
    public final int kind;
    /**
     * Holds a `Function1` for `apply` and `accept`, and a `PermissionHelper` for `onClick`; the
     * other type fails with ClassCastException.
     */
    public final Object target;

    public SettingsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        Function1 valueCallback = (Function1) this.target;
        Checks.checkParameter("$tmp0", valueCallback);
        // The result must be an `ObservableSource`, as a flatMap step needs.
        return (ObservableSource) valueCallback.invoke(value);
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        // Kinds 0, 2 and any other value forward the value to the callback in the same way.
        switch (this.kind) {
            case 0: {
                Function1 valueCallback = (Function1) this.target;
                Checks.checkParameter("$tmp0", valueCallback);
                valueCallback.invoke(value);
                return;
            }
            case 2: {
                Function1 valueCallback2 = (Function1) this.target;
                Checks.checkParameter("$tmp0", valueCallback2);
                valueCallback2.invoke(value);
                return;
            }
            default: {
                Function1 valueCallback3 = (Function1) this.target;
                Checks.checkParameter("$tmp0", valueCallback3);
                valueCallback3.invoke(value);
                return;
            }
        }
    }

    @Override // com.karumi.dexter.listener.OnDialogButtonClickListener
    public final void onClick() {
        PermissionHelper helper = (PermissionHelper) this.target;
        Checks.checkParameter("this$0", helper);
        // This action opens the system app-details screen; the "package:" URI built from the
        // activity's package name points it at this app.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", helper.activity.getPackageName(), null);
        Checks.checkExpression("fromParts(\"package\", activity.packageName, null)", uri);
        intent.setData(uri);
        // Started from the helper's activity, so the settings screen opens on top of it.
        helper.activity.startActivity(intent);
    }
}
