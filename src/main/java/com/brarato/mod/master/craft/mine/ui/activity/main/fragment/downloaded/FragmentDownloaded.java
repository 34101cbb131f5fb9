/*
 * Fragment screen that lists downloaded posts by category. createBinding inflates the layout and
 * binds the post list, state view, toolbar and category tabs, throwing with the ID of the first
 * missing view. onViewCreated wires the back navigation, hides the state view, and creates the
 * categories controller and the DownloadedPostList, which share the fragment's disposables.
 * loadCategory forwards a category to that list. showLoading and showError hide the list and show
 * the state view with a loading or error message. Each of these methods reads the binding field
 * and calls Intrinsics.checkNotNull on it, so they need a bound view.
 */
package com.brarato.mod.master.craft.mine.ui.activity.main.fragment.downloaded;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.ui.view.StateView;
import com.brarato.mod.master.craft.mine.ui.view.TabLayoutCategories;

import app.ui.favourites.FavouritesCategoriesController;
import app.ui.downloaded.DownloadedPostList;
import favouritesnav.ToolbarBackListener;
import app.ui.favourites.FavouritesPostsCallback;
import app.ui.favourites.CategoryPostsScreen;

import databinding.FragmentDownloadedBinding;

import checks.Checks;

import com.brarato.mod.master.craft.mine.util.ViewUtils;

import androidx.viewbinding.ViewBindings;

import model.Category;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentDownloaded extends BaseBindingFragment implements CategoryPostsScreen {
   /**
    * Null until onViewCreated runs; loadCategory dereferences it, so a call made before then
    * throws a NullPointerException.
    */
   public DownloadedPostList postList;
   /**
    * Controller built over the category tabs, with this fragment passed as its
    * CategoryPostsScreen.
    */
   public FavouritesCategoriesController categoriesController;

   @Override
   public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      Checks.checkParameter("inflater", inflater);
      View view = inflater.inflate(R.layout.fragment_downloaded, container, false);
      // missingId follows the lookup order, so the exception names the first view that is absent.
      int missingId = R.id.rv_posts;
      RecyclerView posts = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rv_posts);
      if (posts != null) {
         missingId = R.id.sv_state;
         StateView state = (StateView)ViewBindings.findChildViewById(view, R.id.sv_state);
         if (state != null) {
            missingId = R.id.tb_toolbar;
            Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, R.id.tb_toolbar);
            if (toolbar != null) {
               missingId = R.id.tl_categories;
               TabLayoutCategories categories = (TabLayoutCategories)ViewBindings.findChildViewById(view, R.id.tl_categories);
               if (categories != null) {
                  // The root is cast to ConstraintLayout, and the views are passed in the order
                  // posts, state, toolbar, categories.
                  return new FragmentDownloadedBinding((ConstraintLayout)view, posts, state, toolbar, categories);
               }
            }
         }
      }

      StringBuilder message = new StringBuilder("Missing required view with ID: ");
      message.append(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message.toString());
   }

   public final void showLoading() {
      ViewBinding current = binding;
      Intrinsics.checkNotNull(current);
      RecyclerView posts = ((FragmentDownloadedBinding)current).rvPosts;
      Checks.checkExpression("ui.rvPosts", posts);
      // The post list is hidden so that only the state view's loading message is visible.
      ViewUtils.hide(posts);
      current = binding;
      Intrinsics.checkNotNull(current);
      StateView state = ((FragmentDownloadedBinding)current).svState;
      Checks.checkExpression("ui.svState", state);
      StateView.showState(state, true, R.string.loading, 0, null, 26);
   }

   @Override
   public final void onViewCreated(View view) {
      Checks.checkParameter("view", view);
      ViewBinding current = binding;
      Intrinsics.checkNotNull(current);
      ((FragmentDownloadedBinding)current).tbToolbar.setNavigationOnClickListener(new ToolbarBackListener(1, this));
      current = binding;
      Intrinsics.checkNotNull(current);
      StateView state = ((FragmentDownloadedBinding)current).svState;
      Checks.checkExpression("ui.svState", state);
      // The state view starts hidden until showLoading or showError call StateView.showState.
      ViewUtils.hide(state);
      current = binding;
      Intrinsics.checkNotNull(current);
      TabLayoutCategories categories = ((FragmentDownloadedBinding)current).tlCategories;
      Checks.checkExpression("ui.tlCategories", categories);
      // The controller and the post list receive the same getDisposables() container.
      this.categoriesController = new FavouritesCategoriesController(this, categories, this.getDisposables());
      current = binding;
      Intrinsics.checkNotNull(current);
      RecyclerView posts = ((FragmentDownloadedBinding)current).rvPosts;
      Checks.checkExpression("ui.rvPosts", posts);
      // The list gets this fragment, the posts RecyclerView, the shared disposables and a
      // FavouritesPostsCallback built around this fragment.
      this.postList = new DownloadedPostList(this, posts, this.getDisposables(), new FavouritesPostsCallback(this));
   }

   @Override
   public final void loadCategory(Category category) {
      // Delegates to postList, which onViewCreated must have created first.
      this.postList.loadCategory(category);
   }

   public final void showError() {
      ViewBinding current = binding;
      Intrinsics.checkNotNull(current);
      RecyclerView posts = ((FragmentDownloadedBinding)current).rvPosts;
      Checks.checkExpression("ui.rvPosts", posts);
      ViewUtils.hide(posts);
      current = binding;
      Intrinsics.checkNotNull(current);
      StateView state = ((FragmentDownloadedBinding)current).svState;
      Checks.checkExpression("ui.svState", state);
      // Same steps as showLoading, but passes false, the error text and 27 in place of true, the
      // loading text and 26.
      StateView.showState(state, false, R.string.error, 0, null, 27);
   }
}
