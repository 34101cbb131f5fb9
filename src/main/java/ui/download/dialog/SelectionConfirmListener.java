/*
 * Confirms the choice by passing the current selection value to the handler and then dismissing
 * the dialog.
 */
package ui.download.dialog;

import android.view.View;

import com.brarato.mod.master.craft.mine.ui.activity.download.ReportOptionHandler;

import dialog.AppDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/** Notify listeners about update and then close the dialog */
public final class SelectionConfirmListener implements View.OnClickListener {

    public final Function1 listener;
    public final Ref.IntRef selection;
    public final AppDialog dialog;

    public SelectionConfirmListener(ReportOptionHandler listener, Ref.IntRef selection, AppDialog dialog){
        this.listener = listener;
        this.selection = selection;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The value is read at click time, not at construction, so it reflects the last row
        // tapped; it is boxed because Function1 takes an Object.
        listener.invoke(selection.element);
        dialog.dismiss();

    }
}
