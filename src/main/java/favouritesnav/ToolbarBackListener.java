package favouritesnav;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/** A toolbar's navigation icon: goes back from the screen; kind 0 for an activity, 1 for a fragment. */
public final class ToolbarBackListener implements View.OnClickListener {
    // Selects the call site this listener was created for.
    public final int kind;
    public final Object owner;

    public ToolbarBackListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Activity activity = this.kind == 0 ? (Activity) this.owner : ((Fragment) this.owner).requireActivity();
        activity.onBackPressed();
    }
}
