/*
 * Shows a help category by loading its url into the help fragment's web view; it is a one-argument
 * callback that takes a Category and returns Unit.
 */
package app.help;

import databinding.FragmentHelpBinding;

import checks.Checks;

import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.help.FragmentHelp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.Category;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Lambda;

public final class HelpCategoryClickHandler extends Lambda implements Function1 {

    public final FragmentHelp fragment;

    @Override
    public final Object invoke(Object obj) {
        Category category = (Category) obj;
        Checks.checkParameter("category", category);
        ViewBinding binding = this.fragment.binding;
        // The fragment's view binding must exist when a category is clicked, because
        // Intrinsics.checkNotNull throws otherwise.
        Intrinsics.checkNotNull(binding);
        ((FragmentHelpBinding) binding).wvContent.loadUrl(category.url);
        return kotlin.Unit.INSTANCE;
    }

    public HelpCategoryClickHandler(FragmentHelp fragment) {
        super(1);
        this.fragment = fragment;
    }
}
