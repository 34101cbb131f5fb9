/*
 * Shows help pages in a web view, one page per category tab. onCreate inflates the layout, binds
 * the toolbar, category tabs and web view, and reads the caller's requested category from the
 * intent extra "focusCategory". It then builds six categories from paired title and URL string
 * resources and hands them to the tab layout. A listener registered on the tabs loads the chosen
 * category's URL into the web view. isFocusCategory compares the requested name with each title to
 * decide which tab to select, falling back to the first tab. Both fields are set in onCreate, and
 * the listener and isFocusCategory must not run before that.
 */
package com.brarato.mod.master.craft.mine.ui.activity.help;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.ui.view.TabLayoutCategories;

import androidx.appcompat.app.AppCompatActivity;

import checks.Checks;

import databinding.ActivityHelpBinding;

import favouritesnav.ToolbarBackListener;

import model.Category;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.jvm.internal.Lambda;

public final class ActivityHelp extends AppCompatActivity {
   /**
    * Binding that holds the toolbar, tabs and web view; it is null until onCreate builds it, and
    * each read here throws an uninitialized-property exception while it is null.
    */
   public ActivityHelpBinding ui;
   /**
    * Category title requested by the launching intent, or an empty string when there is none;
    * isFocusCategory throws if it is read before onCreate sets it.
    */
   public String focusCategory;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated without a parent; the root is later cast to ConstraintLayout and becomes the
      // content view.
      View view = this.getLayoutInflater().inflate(R.layout.activity_help, null, false);
      // missingId tracks the view being looked up, so the final exception names the first absent
      // one; if the toolbar exists but tl_categories does not, the message names tl_categories.
      int missingId = R.id.tb_toolbar;
      Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, R.id.tb_toolbar);
      if (toolbar != null) {
         missingId = R.id.tl_categories;
         TabLayoutCategories categoriesView = (TabLayoutCategories)ViewBindings.findChildViewById(view, R.id.tl_categories);
         if (categoriesView != null) {
            missingId = R.id.wv_content;
            WebView content = (WebView)ViewBindings.findChildViewById(view, R.id.wv_content);
            if (content != null) {
               ConstraintLayout root = (ConstraintLayout)view;
               this.ui = new ActivityHelpBinding(root, toolbar, categoriesView, content);
               this.setContentView(root);
               // A missing extra becomes an empty string, so focusCategory is never null once
               // onCreate gets past this point.
               String extra = this.getIntent().getStringExtra("focusCategory");
               String category = extra;
               if (extra == null) {
                  category = "";
               }

               this.focusCategory = category;
               ActivityHelpBinding binding = this.ui;
               if (binding != null) {
                  // Clicks on the toolbar's navigation icon go to a ToolbarBackListener built with
                  // this activity.
                  binding.tbToolbar.setNavigationOnClickListener(new ToolbarBackListener(0, this));
                  binding = this.ui;
                  if (binding != null) {
                     // Loads the selected category's help page into the web view
                     final class CategorySelectedListener extends Lambda implements Function1 {
                        public CategorySelectedListener() {
                           super(1);
                        }

                        @Override
                        public final Object invoke(Object value) {
                           // The argument is cast without a type check, and Checks.checkParameter
                           // is applied under the name "category" before its url field is read.
                           Category selected = (Category)value;
                           Checks.checkParameter("category", selected);
                           // ui is read when a tab is chosen rather than captured here, so the
                           // listener uses the binding that onCreate has already stored.
                           ActivityHelpBinding current = ActivityHelp.this.ui;
                           if (current != null) {
                              current.wvContent.loadUrl(selected.url);
                              return Unit.INSTANCE;
                           } else {
                              // The library call throws, so the throw null after it is never
                              // reached.
                              Intrinsics.throwUninitializedPropertyAccessException("ui");
                              throw null;
                           }
                        }
                     }
                     // The listener is registered before the categories are set and before a tab
                     // is selected, so those selections can reach the web view.
                     binding.tlCategories.setOnCategorySelectedListener(new CategorySelectedListener());
                     ActivityHelpBinding listBinding = this.ui;
                     if (listBinding != null) {
                        TabLayoutCategories tabs = listBinding.tlCategories;
                        // The order of this list fixes the tab indices: mods 0, maps 1, textures
                        // 2, shaders 3, seeds 4, skins 5. The getTabAt indices below depend on
                        // this order.
                        ArrayList<Category> categoryList = new ArrayList<>();
                        categoryList.add(this.createCategory(R.string.fr_help_mods, R.string.url_help_mods));
                        categoryList.add(this.createCategory(R.string.fr_help_maps, R.string.url_help_maps));
                        categoryList.add(this.createCategory(R.string.fr_help_textures, R.string.url_help_textures));
                        categoryList.add(this.createCategory(R.string.fr_help_shaders, R.string.url_help_shaders));
                        categoryList.add(this.createCategory(R.string.fr_help_seeds, R.string.url_help_seeds));
                        categoryList.add(this.createCategory(R.string.fr_help_skins, R.string.url_help_skins));
                        tabs.setCategories(categoryList);
                        // Open the tab of the requested category, falling back to the first one
                        ActivityHelpBinding tabBinding;
                        TabLayout.Tab tab;
                        // The titles are tested in list order. For example, if focusCategory is
                        // "Maps" and the maps title resource reads "maps", the second test matches
                        // and tab 1 is selected.
                        if (this.isFocusCategory(R.string.fr_help_mods)) {
                           tabBinding = this.ui;
                           if (tabBinding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("ui");
                              throw null;
                           }

                           tab = tabBinding.tlCategories.getTabAt(0);
                           // If no tab exists at that index, nothing is selected and onCreate
                           // returns early.
                           if (tab == null) {
                              return;
                           }
                        } else if (this.isFocusCategory(R.string.fr_help_maps)) {
                           tabBinding = this.ui;
                           if (tabBinding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("ui");
                              throw null;
                           }

                           tab = tabBinding.tlCategories.getTabAt(1);
                           if (tab == null) {
                              return;
                           }
                        } else if (this.isFocusCategory(R.string.fr_help_textures)) {
                           tabBinding = this.ui;
                           if (tabBinding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("ui");
                              throw null;
                           }

                           tab = tabBinding.tlCategories.getTabAt(2);
                           if (tab == null) {
                              return;
                           }
                        } else if (this.isFocusCategory(R.string.fr_help_shaders)) {
                           tabBinding = this.ui;
                           if (tabBinding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("ui");
                              throw null;
                           }

                           tab = tabBinding.tlCategories.getTabAt(3);
                           if (tab == null) {
                              return;
                           }
                        } else if (this.isFocusCategory(R.string.fr_help_seeds)) {
                           tabBinding = this.ui;
                           if (tabBinding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("ui");
                              throw null;
                           }

                           tab = tabBinding.tlCategories.getTabAt(4);
                           if (tab == null) {
                              return;
                           }
                        } else {
                           // No title matched the request, so tab 0 is selected as the fallback.
                           if (!this.isFocusCategory(R.string.fr_help_skins)) {
                              tabBinding = this.ui;
                              if (tabBinding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("ui");
                                 throw null;
                              }

                              tab = tabBinding.tlCategories.getTabAt(0);
                              if (tab == null) {
                                 return;
                              }

                              tab.select();
                              return;
                           }

                           tabBinding = this.ui;
                           if (tabBinding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("ui");
                              throw null;
                           }

                           tab = tabBinding.tlCategories.getTabAt(5);
                           if (tab == null) {
                              return;
                           }
                        }

                        // Shared selection step for the five branches that matched a title.
                        tab.select();
                        return;
                     } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ui");
                        throw null;
                     }
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("ui");
                     throw null;
                  }
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("ui");
                  throw null;
               }
            }
         }
      }

      // Reached only when one of the three views is absent; the resource name of missingId tells
      // which one.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Builds a Category from a title resource, passing 5 as the constructor's second argument, then
    * sets its url from the URL resource. Both strings are passed to Checks.checkExpression.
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

   // Case-insensitive match of the requested category against a category title
   public final boolean isFocusCategory(int strRes) {
      String requested = this.focusCategory;
      if (requested != null) {
         // Locale.ROOT keeps the lowercasing independent of the device locale, so a title with "I"
         // compares the same under a Turkish locale as under any other.
         Locale locale = Locale.ROOT;
         requested = requested.toLowerCase(locale);
         Checks.checkExpression("this as java.lang.String).toLowerCase(Locale.ROOT)", requested);
         String title = this.getString(strRes);
         Checks.checkExpression("getString(strRes)", title);
         title = title.toLowerCase(locale);
         Checks.checkExpression("this as java.lang.String).toLowerCase(Locale.ROOT)", title);
         // Intrinsics.areEqual compares the two lowercased strings with equals.
         return Intrinsics.areEqual(requested, title);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("focusCategory");
         throw null;
      }
   }
}
