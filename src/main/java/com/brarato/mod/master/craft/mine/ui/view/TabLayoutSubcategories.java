/*
 * A plain Material TabLayout under its own type, so layouts and bindings can tell the subcategory
 * tabs apart from the category tabs.
 */
package com.brarato.mod.master.craft.mine.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/** The subcategory tabs under the category tabs. */
public final class TabLayoutSubcategories extends TabLayout {
    public TabLayoutSubcategories(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
