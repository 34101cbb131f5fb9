/*
 * Handles a tap on the downloading row: writes 1 into a shared IntRef and redraws all three option
 * rows so only that row shows the done mark.
 */
package ui.download.dialog;

import android.view.View;

import com.brarato.mod.master.craft.mine.R;

import databinding.DownloadOptionViews;

import kotlin.jvm.internal.Ref;

/** Set the state to 1 (Not downloading)*/
public final class SelectStateOneListener implements View.OnClickListener {

    public final Ref.IntRef selection;
    public final DownloadOptionViews views;

    public SelectStateOneListener(Ref.IntRef selection, DownloadOptionViews views){
        this.selection = selection;
        this.views = views;
    }

    @Override
    public void onClick(View v) {
        selection.element = 1;
        // Every row is redrawn, with arguments start, top, end, bottom and 0 for none, so a done
        // mark left on another row is cleared.
        views.workingOption.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_not_working, 0, 0, 0);
        views.downloadingOption.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_not_downloading, 0, R.drawable.ic_done, 0);
        views.helpOption.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_help, 0, 0, 0);
    }
}
