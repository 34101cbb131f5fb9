/*
 * Builds the favourites screen. createBinding inflates the layout and gathers its post list, state
 * view, toolbar and category tabs into a FragmentFavouritesBinding. onViewCreated wires the
 * toolbar's back button, hides the state view and creates two controllers, one over the tabs and
 * one over the post list, both given what getDisposables returns. As a CategoryPostsScreen, the
 * fragment forwards each category it is asked to load to the post list controller, while
 * showLoading and showError swap that list for the state view. Teardown disposes the running posts
 * load with the view and drops the categories controller with the fragment.
 */
package com.brarato.mod.master.craft.mine.ui.activity.main.fragment.favourites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.ui.view.StateView;
import com.brarato.mod.master.craft.mine.ui.view.TabLayoutCategories;

import base.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import checks.Checks;

import databinding.FragmentFavouritesBinding;

import app.ui.favourites.CategoryPostsScreen;
import app.ui.favourites.FavouritesCategoriesController;
import app.ui.favourites.FavouritesPostList;
import app.ui.favourites.FavouritesPostsCallback;

import favouritesnav.ToolbarBackListener;

import androidx.viewbinding.ViewBindings;

import model.Category;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.brarato.mod.master.craft.mine.util.ViewUtils;

/**
 * Every cast of this.binding below assumes it holds the FragmentFavouritesBinding type that
 * createBinding returns.
 */
public final class FragmentFavourites extends BaseBindingFragment implements CategoryPostsScreen
{
    /**
     * Null until onViewCreated creates it; loadCategory and onDestroyView both read it.
     */
    @Nullable
    public FavouritesPostList postsController;
    /**
     * Created in onViewCreated and set back to null in onDestroy.
     */
    @Nullable
    public FavouritesCategoriesController categoriesController;

    @Override
    public final void onViewCreated(@NotNull final View view)
    {
        Checks.checkParameter("view", view);
        ((FragmentFavouritesBinding) this.binding)
                .tbToolbar
                .setNavigationOnClickListener(new ToolbarBackListener(1, this));
        StateView stateView = ((FragmentFavouritesBinding) this.binding).svState;
        Checks.checkExpression("ui.svState", stateView);
        // Starts hidden; only showLoading and showError later hand it a message.
        ViewUtils.hide(stateView);
        TabLayoutCategories tabLayoutCategories =
                ((FragmentFavouritesBinding) this.binding).tlCategories;
        Checks.checkExpression("ui.tlCategories", tabLayoutCategories);
        // Both controllers receive what getDisposables returns, and the posts controller also gets
        // a FavouritesPostsCallback bound to this fragment.
        this.categoriesController = new FavouritesCategoriesController(this, tabLayoutCategories,
                this.getDisposables());
        RecyclerView recyclerView = ((FragmentFavouritesBinding) this.binding).rvPosts;
        Checks.checkExpression("ui.rvPosts", recyclerView);
        this.postsController = new FavouritesPostList(this, recyclerView, this.getDisposables(),
                new FavouritesPostsCallback(this));
    }

    @NotNull
    @Override
    public final ViewBinding createBinding(@NotNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup parent)
    {
        Checks.checkParameter("inflater", inflater);
        // Inflated without attaching to parent; the root becomes the binding's ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_favourites, parent, false);
        // id always holds the last ID looked up, so a null lookup leaves it naming the missing
        // view: if rv_posts is found but sv_state is not, id stays R.id.sv_state and the exception
        // names sv_state.
        int id = R.id.rv_posts;
        RecyclerView rvPosts = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (rvPosts != null) {
            id = R.id.sv_state;
            StateView svState = (StateView) ViewBindings.findChildViewById(root, id);
            if (svState != null) {
                id = R.id.tb_toolbar;
                Toolbar tbToolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
                if (tbToolbar != null) {
                    id = R.id.tl_categories;
                    TabLayoutCategories tlCategories = (TabLayoutCategories)
                            ViewBindings.findChildViewById(root, id);
                    if (tlCategories != null) {
                        return new FragmentFavouritesBinding((ConstraintLayout) root,
                                rvPosts, svState, tbToolbar, tlCategories);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; getResourceName turns the
        // numeric ID into its package:type/entry name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }

    /** The binding, as FavouritesPostList reads it. */
    public final FragmentFavouritesBinding getUi()
    {
        return (FragmentFavouritesBinding) this.binding;
    }

    /**
     * Forwards straight to the post list controller, which exists only once onViewCreated has run.
     */
    @Override
    public final void loadCategory(@NotNull final Category category)
    {
        this.postsController.loadCategory(category);
    }

    /**
     * Hides the post list and gives the state view the error string; nothing in this class shows
     * the list again.
     */
    public final void showError()
    {
        RecyclerView rvPosts = ((FragmentFavouritesBinding) this.binding).rvPosts;
        Checks.checkExpression("ui.rvPosts", rvPosts);
        ViewUtils.hide(rvPosts);
        StateView svState = ((FragmentFavouritesBinding) this.binding).svState;
        Checks.checkExpression("ui.svState", svState);
        StateView.showState(svState, false, R.string.error, 0, null, 27);
    }

    /**
     * Same steps as showError, but with the loading string and a true flag.
     */
    public final void showLoading()
    {
        RecyclerView rvPosts = ((FragmentFavouritesBinding) this.binding).rvPosts;
        Checks.checkExpression("ui.rvPosts", rvPosts);
        ViewUtils.hide(rvPosts);
        StateView svState = ((FragmentFavouritesBinding) this.binding).svState;
        Checks.checkExpression("ui.svState", svState);
        StateView.showState(svState, true, R.string.loading, 0, null, 26);
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        FavouritesPostList postsController = this.postsController;
        if (postsController != null) {
            // Ends the last selected category's load, if there is one: its view is gone, and a
            // new view gets a new controller, which loads again.
            Category category = postsController.category;
            if (category != null) {
                postsController.disposable.dispose();
            }
        }
    }

    @Override
    public final void onDestroy()
    {
        // onDestroyView has already run by this point, so this only releases the tab controller
        // built for the old view.
        this.categoriesController = null;
        super.onDestroy();
    }
}
