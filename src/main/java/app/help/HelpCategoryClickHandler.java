package app.help;

import databinding.FragmentHelpBinding;

import cc.l_2;

import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.help.FragmentHelp;

import dc.i_2;
import dc.j_2;

import model.Category;

import androidx.viewbinding.ViewBinding;

public final class HelpCategoryClickHandler extends j_2 implements l_2 {

    public final FragmentHelp fragment;

    /**
     * Loads the clicked category's url into the help fragment's web view, replacing the page shown
     * before.
     */
    @Override
    public final Object invoke(Object obj) {
        Category category = (Category) obj;
        i_2.f("category", category);
        ViewBinding binding = this.fragment.binding;
        i_2.c(binding);
        ((FragmentHelpBinding) binding).wvContent.loadUrl(category.url);
        return sb.i_2.a;
    }

    public HelpCategoryClickHandler(FragmentHelp fragmentHelp2) {
        super(1);
        this.fragment = fragmentHelp2;
    }
}
