/*
 * Runs the home screen. createBinding inflates the layout and looks up each required child view.
 * onViewCreated then reads those widgets from the inherited binding, so it depends on
 * createBinding having run first. It attaches toolbar listeners, builds a categories presenter and
 * a posts presenter from the bound widgets, and starts loading categories. The show methods swap
 * between the posts list and the StateView, and onDestroyView clears both presenters.
 */
package com.brarato.mod.master.craft.mine.ui.activity.main.fragment.home_v1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.ui.view.StateView;
import com.brarato.mod.master.craft.mine.ui.view.TabLayoutCategories;
import com.brarato.mod.master.craft.mine.ui.view.TabLayoutSubcategories;

import data.IndexedFunction;
import androidx.viewbinding.ViewBinding;

import data.Repository;

import databinding.FragmentHomeV1Binding;

import checks.Checks;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;

import home.CategoriesPresenter;
import app.clicks.HomeV1ClickListener;
import home.OnCategoriesError;
import home.OnCategoriesLoaded;
import app.clicks.PostLaunchAction;
import home.PostsPresenter;

import menu.HomeMenuItemListener;

import com.brarato.mod.master.craft.mine.util.ViewUtils;

import base.BaseBindingFragment;

import io.reactivex.Observable;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomeV1
    extends BaseBindingFragment
{

    /**
     * Set in onViewCreated and reset to null in onDestroyView, so each one is null while no view
     * exists and is rebuilt for every new view.
     */
    public PostsPresenter postsPresenter;
    public CategoriesPresenter categoriesPresenter;


    @Override
    public void onViewCreated(View view) {
        Checks.checkParameter("view", view);
        ((FragmentHomeV1Binding) binding).tbToolbar.setNavigationOnClickListener(new HomeV1ClickListener(this));
        ((FragmentHomeV1Binding) binding).tbToolbar.setOnMenuItemClickListener(new HomeMenuItemListener(this));
         TabLayoutCategories categories = ((FragmentHomeV1Binding) binding).tlCategories;
          Checks.checkExpression("ui.tlCategories", categories);
         TabLayoutSubcategories subcategories = ((FragmentHomeV1Binding) binding).tlSubcategories;
        Checks.checkExpression("ui.tlSubcategories", subcategories);
        // The categories presenter gets both tab layouts, and the posts presenter gets the post
        // list and a PostLaunchAction built with this fragment. Both also receive
        // getDisposables().
        categoriesPresenter = new CategoriesPresenter(this, categories, subcategories, getDisposables());
         RecyclerView recyclerView = ((FragmentHomeV1Binding) binding).rvPosts;
        Checks.checkExpression("ui.rvPosts", recyclerView);
        postsPresenter = new PostsPresenter(this, recyclerView, getDisposables(), new PostLaunchAction(this));
        if (categoriesPresenter != null) {
            // Loading is shown before subscribing. If loadCategories emits synchronously, the
            // loaded or error callback runs inside subscribe, and showing loading afterwards would
            // overwrite the state it set.
            categoriesPresenter.fragment.showLoading();
            // Load the categories and keep the subscription so it is disposed with the view
            Observable request = Repository.INSTANCE.loadCategories();
            // LambdaObserver takes onNext, onError, onComplete and onSubscribe handlers in that
            // order. Values go to OnCategoriesLoaded, failures go to OnCategoriesError, and the
            // last two do nothing. The observer is itself a Disposable, so it can be added to the
            // container below.
            LambdaObserver observer = new LambdaObserver<>(new IndexedFunction(1, new OnCategoriesLoaded(categoriesPresenter)), new IndexedFunction(1, new OnCategoriesError(categoriesPresenter)), Functions.EMPTY_ACTION, Functions.emptyConsumer());
            request.subscribe(observer);
            categoriesPresenter.disposables.add(observer);
        }
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Checks.checkParameter("inflater", inflater);
        // With attachToRoot set to false, the tree is returned unattached. Its root is later cast
        // to ConstraintLayout, so the layout's root must be one.
        View view = inflater.inflate(R.layout.fragment_home_v1, container, false);
        // id always holds the ID being looked up, so when a lookup returns null the exception
        // below names that exact view.
        int id = R.id.rv_posts;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_posts);
        if (recyclerView != null) {
            id = R.id.sv_state;
            StateView stateView = (StateView) ViewBindings.findChildViewById(view, R.id.sv_state);
            if (stateView != null) {
                id = R.id.tb_toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.tb_toolbar);
                if (toolbar != null) {
                    id = R.id.tl_categories;
                    TabLayoutCategories tabLayoutCategories = (TabLayoutCategories) ViewBindings.findChildViewById(view, R.id.tl_categories);
                    if (tabLayoutCategories != null) {
                        id = R.id.tl_subcategories;
                        TabLayoutSubcategories tabLayoutSubcategories =
                            (TabLayoutSubcategories) ViewBindings.findChildViewById(view, R.id.tl_subcategories);
                        if (tabLayoutSubcategories != null) {
                            return new FragmentHomeV1Binding(
                                (ConstraintLayout) view,
                                recyclerView,
                                stateView,
                                toolbar,
                                tabLayoutCategories,
                                tabLayoutSubcategories);
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. For example, if rv_posts and sv_state
        // are found but tb_toolbar is not, id is R.id.tb_toolbar and the message ends with that
        // view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides the post list and shows the StateView with the no-data text and a false flag.
     */
    public void showNoData() {
        RecyclerView recyclerView = ((FragmentHomeV1Binding) binding).rvPosts;
        Checks.checkExpression("ui.rvPosts", recyclerView);
        ViewUtils.hide(recyclerView);
         StateView stateView = ((FragmentHomeV1Binding) binding).svState;
        Checks.checkExpression("ui.svState", stateView);
        StateView.showState(stateView, false, R.string.no_data, 0, null, 27);
    }

    public void showError() {
          RecyclerView recyclerView = ((FragmentHomeV1Binding) binding).rvPosts;
          Checks.checkExpression("ui.rvPosts", recyclerView);
        ViewUtils.hide(recyclerView);
         StateView stateView = ((FragmentHomeV1Binding) binding).svState;
        Checks.checkExpression("ui.svState", stateView);
        StateView.showState(stateView, false, R.string.error, 0, null, 27);
    }

    /**
     * Same swap as showNoData, but it passes true and the loading text; onViewCreated calls it
     * through the categories presenter before requesting categories.
     */
    public void showLoading() {
         RecyclerView recyclerView = ((FragmentHomeV1Binding) binding).rvPosts;
          Checks.checkExpression("ui.rvPosts", recyclerView);
        ViewUtils.hide(recyclerView);
        StateView stateView = ((FragmentHomeV1Binding) binding).svState;
        Checks.checkExpression("ui.svState", stateView);
        StateView.showState(stateView, true, R.string.loading, 0, null, 26);
    }

    /**
     * Reverses the other show methods: it hides the StateView first, then makes the post list
     * visible.
     */
    public void showContent() {     
       StateView stateView = ((FragmentHomeV1Binding) binding).svState;
        Checks.checkExpression("ui.svState", stateView);
        ViewUtils.hide(stateView);
          RecyclerView recyclerView = ((FragmentHomeV1Binding) binding).rvPosts;
          Checks.checkExpression("ui.rvPosts", recyclerView);
        ViewUtils.show(recyclerView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView so the base teardown finishes first. Clearing the fields
        // drops the presenters built from this view's widgets, and onViewCreated builds new ones.
        categoriesPresenter = null;
        postsPresenter = null;      
    }

    }
