/*
 * Runs the search screen. createBinding inflates the layout, requires seven child views and builds
 * the binding from six of them. onViewCreated, which relies on that binding, wires the cancel
 * icon, starts a SearchInputController on the text field, builds search categories and posts
 * presenters, and starts loading categories through the shared repository. showNoData, showLoading
 * and showContent toggle between the post list and the StateView. onDestroyView clears the
 * presenters.
 */
package com.brarato.mod.master.craft.mine.ui.activity.main.fragment.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import clicks.ViewClickListener;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.ui.view.StateView;
import com.brarato.mod.master.craft.mine.ui.view.TabLayoutCategories;
import com.brarato.mod.master.craft.mine.ui.view.TabLayoutSubcategories;

import data.IndexedFunction;
import data.Repository;

import databinding.FragmentSearchBinding;

import checks.Checks;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;

import com.brarato.mod.master.craft.mine.util.ViewUtils;

import androidx.viewbinding.ViewBinding;

import base.BaseBindingFragment;

import search.OnSearchCategoriesError;
import search.OnSearchCategoriesLoaded;
import search.SearchCategoriesPresenter;
import search.SearchInputController;
import search.SearchPostLaunchAction;
import search.SearchPostsPresenter;

import io.reactivex.Observable;

import androidx.viewbinding.ViewBindings;

public final class FragmentSearch
    extends BaseBindingFragment
{

    /**
     * Both fields are null before onViewCreated and after onDestroyView, and are replaced each
     * time a view is created.
     */
    public SearchPostsPresenter postsPresenter;
    public SearchCategoriesPresenter categoriesPresenter;


    @Override
    public void onViewCreated(View view) {
        Checks.checkParameter("view", view);
        ((FragmentSearchBinding) binding).ivCancel.setOnClickListener(new ViewClickListener(1, this));
         EditText editText = ((FragmentSearchBinding) binding).etInput;
        Checks.checkExpression("ui.etInput", editText);
        // The input controller is built with the text field and the fragment's disposables but is
        // not stored, so the fragment keeps no reference to it.
        new SearchInputController(this, editText, getDisposables());
         TabLayoutCategories categories = ((FragmentSearchBinding) binding).tlCategories;
          Checks.checkExpression("ui.tlCategories", categories);
         TabLayoutSubcategories subcategories = ((FragmentSearchBinding) binding).tlSubcategories;
        Checks.checkExpression("ui.tlSubcategories", subcategories);
        // The categories presenter receives both tab layouts; the posts presenter below receives
        // the list and a SearchPostLaunchAction built with this fragment.
        categoriesPresenter = new SearchCategoriesPresenter(this, categories, subcategories, getDisposables());
        RecyclerView recyclerView = ((FragmentSearchBinding) binding).rvPosts;
        Checks.checkExpression("ui.rvPosts", recyclerView);
        postsPresenter = new SearchPostsPresenter(this, recyclerView, getDisposables(), new SearchPostLaunchAction(this));
        if (categoriesPresenter != null) {
            // Loading is set before subscribing. A synchronous emission then runs its callback
            // after this call, and the callback's state is not replaced by the loading view.
            categoriesPresenter.fragment.showLoading();
            // Load the categories and keep the subscription so it is disposed with the view
            Observable request = Repository.INSTANCE.loadCategories();
            // The handlers are passed in LambdaObserver order: onNext to OnSearchCategoriesLoaded,
            // onError to OnSearchCategoriesError, and no-op completion and subscribe callbacks.
            // Storing the observer in the presenter's disposables lets it be cancelled with the
            // rest of them.
            LambdaObserver observer = new LambdaObserver<>(new IndexedFunction(2, new OnSearchCategoriesLoaded(categoriesPresenter)), new IndexedFunction(2, new OnSearchCategoriesError(categoriesPresenter)), Functions.EMPTY_ACTION, Functions.emptyConsumer());
            request.subscribe(observer);
            categoriesPresenter.disposables.add(observer);
        }
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Checks.checkParameter("inflater", inflater);
        // Inflated without attaching to the container; the root is cast to ConstraintLayout when
        // the binding is built.
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // id is reassigned before each lookup. For example, if et_input, iv_cancel and l_toolbar
        // exist but rv_posts does not, the loop stops with id equal to R.id.rv_posts and the
        // exception names it.
        int id = R.id.et_input;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.et_input);
        if (editText != null) {
            id = R.id.iv_cancel;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_cancel);
            if (imageView != null) {
                // l_toolbar must be present like the other views, yet the binding constructor
                // below receives only the root and the other six views.
                id = R.id.l_toolbar;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.l_toolbar);
                if (linearLayout != null) {
                    id = R.id.rv_posts;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_posts);
                    if (recyclerView != null) {
                        id = R.id.sv_state;
                        StateView stateView = (StateView) ViewBindings.findChildViewById(view, R.id.sv_state);
                        if (stateView != null) {
                            id = R.id.tl_categories;
                            TabLayoutCategories tabLayoutCategories =
                                (TabLayoutCategories) ViewBindings.findChildViewById(view, R.id.tl_categories);
                            if (tabLayoutCategories != null) {
                                id = R.id.tl_subcategories;
                                TabLayoutSubcategories tabLayoutSubcategories =
                                    (TabLayoutSubcategories) ViewBindings.findChildViewById(view, R.id.tl_subcategories);
                                if (tabLayoutSubcategories != null) {
                                    return new FragmentSearchBinding(
                                        (ConstraintLayout) view,
                                        editText,
                                        imageView,
                                        recyclerView,
                                        stateView,
                                        tabLayoutCategories,
                                        tabLayoutSubcategories);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first failed lookup. getResourceName turns the integer ID into a
        // readable name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides the list and shows the StateView with the no-data text and a false flag.
     */
    public void showNoData() {
        RecyclerView recyclerView = ((FragmentSearchBinding) binding).rvPosts;
        Checks.checkExpression("ui.rvPosts", recyclerView);
        ViewUtils.hide(recyclerView);
        StateView stateView = ((FragmentSearchBinding) binding).svState;
        Checks.checkExpression("ui.svState", stateView);
        StateView.showState(stateView, false, R.string.no_data, 0, null, 27);
    }

    /**
     * Differs from showNoData only in the true flag, the loading text and the last argument.
     */
    public void showLoading() {
        RecyclerView recyclerView = ((FragmentSearchBinding) binding).rvPosts;
        Checks.checkExpression("ui.rvPosts", recyclerView);
        ViewUtils.hide(recyclerView);
        StateView stateView = ((FragmentSearchBinding) binding).svState;
        Checks.checkExpression("ui.svState", stateView);
        StateView.showState(stateView, true, R.string.loading, 0, null, 26);
    }

    /**
     * Hides the StateView before showing the post list, undoing either of the two state methods
     * above.
     */
    public void showContent() {
        StateView stateView = ((FragmentSearchBinding) binding).svState;
        Checks.checkExpression("ui.svState", stateView);
        ViewUtils.hide(stateView);
        RecyclerView recyclerView = ((FragmentSearchBinding) binding).rvPosts;
        Checks.checkExpression("ui.rvPosts", recyclerView);
        ViewUtils.show(recyclerView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after the base class has run its teardown. Nulling both fields releases the
        // presenters tied to this view until onViewCreated creates replacements.
        categoriesPresenter = null;
        postsPresenter = null;
    }

}
