package app.clicks;

import android.view.View;

import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.home_v1.FragmentHomeV1;

import checks.Checks;

public final class HomeV1ClickListener implements View.OnClickListener {

    public final FragmentHomeV1 fragment;

    /**
     * Goes back on the fragment's activity; the clicked view is ignored, so every view using this
     * listener behaves the same.
     */
    @Override
    public final void onClick(View view) {
        FragmentHomeV1 fragmentHomeV1 = this.fragment;
        Checks.checkParameter("this$0", fragmentHomeV1);
        fragmentHomeV1.requireActivity().onBackPressed();
    }

    public HomeV1ClickListener(FragmentHomeV1 fragmentHomeV1) {
        this.fragment = fragmentHomeV1;
    }
}
