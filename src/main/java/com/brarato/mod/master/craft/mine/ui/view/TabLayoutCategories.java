/*
 * Material tab bar whose tabs each carry their Category as the tag. setCategories rebuilds the
 * tabs, and each selection passes the selected tab's category to the one listener set through
 * setOnCategorySelectedListener.
 */
package com.brarato.mod.master.craft.mine.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import model.Category;

/** A tab per category, titled with its name; selecting a tab hands its category to the listener. */
public final class TabLayoutCategories extends TabLayout {
    /**
     * Null until a listener is set, and selections made before then are dropped.
     */
    private Function1<? super Category, ?> onCategorySelected;

    public TabLayoutCategories(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (onCategorySelected != null) {
                    // Only setCategories sets tags, so a tab added any other way would pass null
                    // here.
                    onCategorySelected.invoke((Category) tab.getTag());
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    public void setOnCategorySelectedListener(Function1 listener) {
        this.onCategorySelected = listener;
    }

    public void setCategories(ArrayList<Category> categories) {
        removeAllTabs();
        for (Category category : categories) {
            // TabLayout selects the first tab added to an empty bar, so this loop fires the
            // listener with the first category. Set the listener before calling this method.
            addTab(newTab().setText(category.name).setTag(category));
        }
    }
}
