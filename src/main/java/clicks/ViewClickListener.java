package clicks;

import android.view.View;

import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.search.FragmentSearch;

import databinding.FragmentSearchBinding;

/** A small click; kind 1: the search screen's cancel icon clears the input, showing all posts again. */
public final class ViewClickListener implements View.OnClickListener {
    // Selects the call site this listener was created for.
    public final int kind;
    public final Object owner;

    public ViewClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 1) {
            ((FragmentSearchBinding) ((FragmentSearch) this.owner).binding).etInput.setText("");
        }
    }
}
