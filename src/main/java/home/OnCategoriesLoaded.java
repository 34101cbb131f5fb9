/*
 * Kotlin callback that passes a loaded category list to the given presenter's showCategories, then
 * returns Unit as Function1 requires.
 */
package home;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import kotlin.Unit;

/** The categories' load result, handed to the screen's tabs. */
public class OnCategoriesLoaded extends Lambda implements Function1 {
    public final TabsPresenter presenter;

    public OnCategoriesLoaded(TabsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object obj) {
        // Any value that is not an ArrayList throws ClassCastException here.
        presenter.showCategories((ArrayList) obj);
        return Unit.INSTANCE;
    }
}
