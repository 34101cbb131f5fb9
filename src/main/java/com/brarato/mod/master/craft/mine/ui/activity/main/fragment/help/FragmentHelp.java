/*
 * Shows a help screen whose tabs are six fixed categories, each named by one string resource and
 * carrying a URL from another. createBinding gathers the toolbar, the category tabs and a WebView
 * into a FragmentHelpBinding. onViewCreated wires the back button, hands tab selection to a
 * HelpCategoryClickHandler, fills the tabs in the order mods, maps, textures, shaders, seeds,
 * skins, and selects the first one. createCategory builds each Category from its pair of
 * resources.
 */
package com.brarato.mod.master.craft.mine.ui.activity.main.fragment.help;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.ui.view.TabLayoutCategories;

import base.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import checks.Checks;

import databinding.FragmentHelpBinding;

import app.help.HelpCategoryClickHandler;

import favouritesnav.ToolbarBackListener;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

import model.Category;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.android.material.tabs.TabLayout;

public final class FragmentHelp extends BaseBindingFragment
{

    @Override
    public final void onViewCreated(@NotNull final View view)
    {
        Checks.checkParameter("view", view);
        ((FragmentHelpBinding) this.binding)
                .tbToolbar
                .setNavigationOnClickListener(new ToolbarBackListener(1, this));

        ((FragmentHelpBinding) this.binding).tlCategories.setOnCategorySelectedListener(
                new HelpCategoryClickHandler(this));
        // The selection listener is attached just above, before these tabs are set and the first
        // is selected, so it is already in place for that first selection.
        TabLayoutCategories tabLayout = ((FragmentHelpBinding) this.binding).tlCategories;
        // The order of the adds is the tab order, so index 0, the mods entry, is the tab selected
        // below.
        ArrayList<Category> categories = new ArrayList<>();
        categories.add(createCategory(R.string.fr_help_mods, R.string.url_help_mods));
        categories.add(createCategory(R.string.fr_help_maps, R.string.url_help_maps));
        categories.add(createCategory(R.string.fr_help_textures, R.string.url_help_textures));
        categories.add(createCategory(R.string.fr_help_shaders, R.string.url_help_shaders));
        categories.add(createCategory(R.string.fr_help_seeds, R.string.url_help_seeds));
        categories.add(createCategory(R.string.fr_help_skins, R.string.url_help_skins));
        tabLayout.setCategories(categories);
        // Select the first tab so its page is shown right away.
        TabLayout.Tab firstTab = ((FragmentHelpBinding) this.binding).tlCategories.getTabAt(0);
        // getTabAt returns null when no tab exists at that index, so the select is skipped if the
        // tab layout is empty.
        if (firstTab != null) {
            firstTab.select();
        }
    }

    @NotNull
    @Override
    public final ViewBinding createBinding(@NotNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup parent)
    {
        Checks.checkParameter("inflater", inflater);
        View root = inflater.inflate(R.layout.fragment_help, parent, false);
        // id tracks the last ID looked up, so a failed lookup reports that view: with the toolbar
        // and tabs present but wv_content absent, id stays R.id.wv_content and the message names
        // it.
        int id = R.id.tb_toolbar;
        Toolbar tbToolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
        if (tbToolbar != null) {
            id = R.id.tl_categories;
            TabLayoutCategories tlCategories = (TabLayoutCategories) ViewBindings.findChildViewById(root, id);
            if (tlCategories != null) {
                id = R.id.wv_content;
                WebView wvContent = (WebView) ViewBindings.findChildViewById(root, id);
                if (wvContent != null) {
                    return new FragmentHelpBinding((ConstraintLayout) root,
                            tbToolbar, tlCategories, wvContent);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }

    /**
     * Both strings are read through the fragment's resources, so this needs the fragment attached
     * to a context; the URL is set on the Category after construction rather than passed to the
     * constructor.
     */
    public final Category createCategory(int nameResId, int urlResId) {
        String name = this.getString(nameResId);
        Checks.checkExpression("getString(nameResId)", name);
        Category category = new Category(name, 5);
        String url = this.getString(urlResId);
        Checks.checkExpression("getString(urlResId)", url);
        category.url = url;
        return category;
    }
}
