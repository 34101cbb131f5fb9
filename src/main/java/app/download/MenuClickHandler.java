/*
 * Acts both as an RxJava adapter for a Kotlin function and as the toolbar menu listener of the
 * download screen. The help item opens the help screen with the post's category. The issue item
 * builds a problem-report dialog by binding its views by hand, wires three option rows to a shared
 * selection holder, and lets the send button pass the choice to a report handler. In
 * `startDownload` it wraps the response handler as the flatMap step.
 */
package app.download;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.ui.activity.download.ActivityDownload;
import com.brarato.mod.master.craft.mine.ui.activity.help.ActivityHelp;

import databinding.DownloadOptionViews;
import dialog.AppDialog;
import ui.download.dialog.DialogDismissListener;
import ui.download.dialog.SelectStateOneListener;
import ui.download.dialog.SelectStateTwoListener;
import ui.download.dialog.SelectStateZeroListener;
import ui.download.dialog.SelectionConfirmListener;
import checks.Checks;
import model.Post;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import io.reactivex.ObservableSource;
import androidx.viewbinding.ViewBindings;

import com.brarato.mod.master.craft.mine.ui.activity.download.ReportOptionHandler;
import kotlin.jvm.internal.Intrinsics;

public final class MenuClickHandler implements Function, Consumer, Toolbar.OnMenuItemClickListener {
    /**
     * Holds a `Function1` for `apply` and `accept`, and the `ActivityDownload` for
     * `onMenuItemClick`; the other type fails with ClassCastException.
     */
    public final Object owner;

    public MenuClickHandler(Object owner) {
        this.owner = owner;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        Function1 valueCallback = (Function1) this.owner;
        Checks.checkParameter("$tmp0", valueCallback);
        // A result that is not an `ObservableSource` fails here, since flatMap needs one.
        return (ObservableSource) valueCallback.invoke(value);
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        Function1 valueCallback = (Function1) this.owner;
        Checks.checkParameter("$tmp0", valueCallback);
        valueCallback.invoke(value);
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem item) {
        ActivityDownload activityDownload = (ActivityDownload) this.owner;
        Checks.checkParameter("this$0", activityDownload);
        int itemId = item.getItemId();
        if (itemId == R.id.help) {
            Post post = activityDownload.post;
            // `post` is late-initialised; reading it before it is set throws
            // UninitializedPropertyAccessException, so the `throw null` is never reached.
            if (post == null) {
                Intrinsics.throwUninitializedPropertyAccessException("post");
                throw null;
            }
            String focusCategory = post.category;
            Checks.checkParameter("focusCategory", focusCategory);
            Intent intent = new Intent(activityDownload, ActivityHelp.class);
            // The category is passed to `ActivityHelp` under the "focusCategory" extra.
            intent.putExtra("focusCategory", focusCategory);
            activityDownload.startActivity(intent);
            return true;
        }
        if (itemId == R.id.issue) {
            // Created before the dialog so the send button's listener can pass it the chosen
            // option.
            final ReportOptionHandler problemReporter = new ReportOptionHandler(activityDownload);
            AppDialog appDialog = new AppDialog(activityDownload);
            View view = appDialog.getLayoutInflater().inflate(R.layout.dialog_problems, null, false);
            // Tracks the id of the first required view that is missing.
            int viewId = R.id.btn_cancel;
            // Each lookup first sets `viewId` to the view it is about to find, so on a miss the
            // error names that view; e.g. when `btn_send` is absent, `viewId` holds
            // `R.id.btn_send`.
            Button btnCancel = (Button) ViewBindings.findChildViewById(view, R.id.btn_cancel);
            if (btnCancel != null) {
                viewId = R.id.btn_send;
                Button btnSend = (Button) ViewBindings.findChildViewById(view, R.id.btn_send);
                if (btnSend != null) {
                    viewId = R.id.tv_not_downloading;
                    TextView tvNotDownloading = (TextView) ViewBindings.findChildViewById(view, R.id.tv_not_downloading);
                    if (tvNotDownloading != null) {
                        viewId = R.id.tv_not_working;
                        TextView tvNotWorking = (TextView) ViewBindings.findChildViewById(view, R.id.tv_not_working);
                        if (tvNotWorking != null) {
                            viewId = R.id.tv_other;
                            TextView tvOther = (TextView) ViewBindings.findChildViewById(view, R.id.tv_other);
                            if (tvOther != null) {
                                // The root of `dialog_problems` must be a `ConstraintLayout`, or
                                // this cast fails.
                                ConstraintLayout layout = (ConstraintLayout) view;
                                DownloadOptionViews downloadOptionViews = new DownloadOptionViews(layout, btnCancel, btnSend, tvNotDownloading, tvNotWorking, tvOther);
                                appDialog.setContentView(layout);
                                // Shared by the three option listeners and the send listener to
                                // hold the chosen option; it starts at 0.
                                final Ref.IntRef downloadSelection = new Ref.IntRef();
                                // Only the not-working row starts with the done mark, matching the
                                // initial selection 0 and the state-zero listener it gets below.
                                tvNotWorking.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_not_working, 0, R.drawable.ic_done, 0);
                                tvNotDownloading.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_not_downloading, 0, 0, 0);
                                tvOther.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_help, 0, 0, 0);
                                tvNotWorking.setOnClickListener(new SelectStateZeroListener(downloadSelection, downloadOptionViews));
                                tvNotDownloading.setOnClickListener(new SelectStateOneListener(downloadSelection, downloadOptionViews));
                                tvOther.setOnClickListener(new SelectStateTwoListener(downloadSelection, downloadOptionViews));
                                btnCancel.setOnClickListener(new DialogDismissListener(appDialog));
                                // Send passes the reporter, the current selection and the dialog
                                // to one listener, so the choice is read when the button is
                                // pressed.
                                btnSend.setOnClickListener(new SelectionConfirmListener(problemReporter, downloadSelection, appDialog));
                                appDialog.show();
                                return true;
                            }
                        }
                    }
                }
            }
            // Reached only when a required view is missing; the message carries the resource name
            // held in `viewId`.
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Any other item is also reported as handled, so the click is consumed without any action.
        return true;
    }
}
