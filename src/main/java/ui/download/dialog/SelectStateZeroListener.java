/*
 * Handles a tap on the working row: sets the shared IntRef to 0 and redraws the three rows,
 * placing ic_done only at the end of the working row.
 */
package ui.download.dialog;

import android.view.View;

import com.brarato.mod.master.craft.mine.R;

import databinding.DownloadOptionViews;

import kotlin.jvm.internal.Ref;

/** Set the state to 0 (Not working)*/
public final class SelectStateZeroListener implements View.OnClickListener {

    public final Ref.IntRef selection;
    public final DownloadOptionViews views;

    public SelectStateZeroListener(Ref.IntRef selection, DownloadOptionViews views){
        this.selection = selection;
        this.views = views;
    }

    @Override
    public void onClick(View v) {
        // Tapping this row twice leaves the same state, since the value and icons are overwritten
        // rather than toggled.
        selection.element = 0;
        views.workingOption.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_not_working, 0, R.drawable.ic_done, 0);
        views.downloadingOption.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_not_downloading, 0, 0, 0);
        views.helpOption.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_help, 0, 0, 0);
    }
}
