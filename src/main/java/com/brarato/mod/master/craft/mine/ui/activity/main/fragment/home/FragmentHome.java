/*
 * Shows the home screen's category list and opens a chosen category in its own activity.
 * onViewCreated creates a HomeCategoriesLoader and a CategoriesAdapter over the recycler, both
 * given what getDisposables returns, starts the category load and wires the toolbar's back button
 * and menu. openCategory launches ActivityCategory with the chosen Category serialized by Gson.
 * Teardown is split in two: onDestroyView clears the adapter's disposables, and onDestroy clears
 * the fragment's own and drops the loader.
 */
package com.brarato.mod.master.craft.mine.ui.activity.main.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.ui.activity.category.ActivityCategory;
import com.brarato.mod.master.craft.mine.ui.view.StateView;

import ads.ActivityAnimator;

import base.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import checks.Checks;

import databinding.FragmentHomeBinding;

import app.home.CategoriesAdapter;
import app.home.HomeCategoriesLoader;

import favouritesnav.ToolbarBackListener;

import com.google.gson.Gson;

import androidx.viewbinding.ViewBindings;

import menu.HomeMenuItemListener;

import model.Category;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FragmentHome extends BaseBindingFragment {
    /**
     * Created in onViewCreated and released in onDestroy.
     */
    @Nullable
    public HomeCategoriesLoader categoriesPresenter;
    /**
     * Created in onViewCreated; onDestroyView clears its disposables but keeps the instance.
     */
    @Nullable
    public CategoriesAdapter categoriesAdapter;

    @Override
    public final void onViewCreated(@NotNull final View view) {
        Checks.checkParameter("view", view);
        Log.d("develop", "FragmentHome: onViewCreated: ");
        // The loader is built before the adapter, and loadCategories is called only after both
        // exist.
        this.categoriesPresenter = new HomeCategoriesLoader(this, this.getDisposables());
        RecyclerView recyclerView = ((FragmentHomeBinding) this.binding).rvCategories;
        Checks.checkExpression("ui.rvCategories", recyclerView);
        this.categoriesAdapter = new CategoriesAdapter(this, recyclerView, this.getDisposables());
        final HomeCategoriesLoader categoriesPresenter = this.categoriesPresenter;
        if (categoriesPresenter != null) {
            categoriesPresenter.loadCategories();
        }
        ((FragmentHomeBinding) this.binding)
                .tbToolbar
                .setNavigationOnClickListener(new ToolbarBackListener(1, this));
        ((FragmentHomeBinding) this.binding)
                .tbToolbar
                .setOnMenuItemClickListener(new HomeMenuItemListener(this));
    }

    @NotNull
    @Override
    public final ViewBinding createBinding(final LayoutInflater inflater, final ViewGroup parent)
    {
        Checks.checkParameter("inflater", inflater);
        // Inflated without attaching to parent; the root becomes the binding's ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // id holds the last ID looked up, so the exception names the first missing view: with
        // rv_categories and sv_state present but tb_toolbar absent, it names tb_toolbar.
        int id = R.id.rv_categories;
        RecyclerView rvCategories = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (rvCategories != null) {
            id = R.id.sv_state;
            StateView svState = (StateView) ViewBindings.findChildViewById(root, id);
            if (svState != null) {
                id = R.id.tb_toolbar;
                Toolbar tbToolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
                if (tbToolbar != null) {
                    return new FragmentHomeBinding((ConstraintLayout) root,
                            rvCategories, svState, tbToolbar);
                }
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }

    /**
     * requireActivity throws when the fragment is not attached, so this is only usable while it
     * is; the receiver gets a JSON string under the key category, not a Parcelable.
     */
    public final void openCategory(@NotNull final Category category)
    {
        Activity activity = this.requireActivity();
        Intent intent = new Intent(activity, ActivityCategory.class);
        // The category is passed to the activity as JSON.
        intent.putExtra("category", new Gson().toJson(category));
        activity.startActivity(intent);
        ActivityAnimator.INSTANCE.animateOpen(activity);
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // The adapter exists only if onViewCreated ran, hence the null check.
        CategoriesAdapter categoriesAdapter = this.categoriesAdapter;
        if (categoriesAdapter != null) {
            categoriesAdapter.disposables.clear();
        }
    }

    @Override
    public final void onDestroy()
    {
        // Clears what getDisposables returns, then drops the loader; a new view gets a fresh
        // loader from onViewCreated.
        this.getDisposables().clear();
        this.categoriesPresenter = null;
        super.onDestroy();
    }
}
