package app.ui.favourites;

import com.brarato.mod.master.craft.mine.ui.view.TabLayoutCategories;

import data.Repository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.Category;

/**
 * The category tabs of a screen of posts per category: a tab per category of the catalogue, the
 * first selected; selecting one loads its posts. A failed catalogue load shows the screen's error.
 */
public final class FavouritesCategoriesController {
    public final CategoryPostsScreen screen;

    public FavouritesCategoriesController(CategoryPostsScreen screen, TabLayoutCategories tabs, CompositeDisposable disposables) {
        this.screen = screen;
        tabs.setOnCategorySelectedListener((Function1<Category, Unit>) category -> {
            screen.loadCategory(category);
            return Unit.INSTANCE;
        });
        disposables.add(Repository.INSTANCE.loadCategories().subscribe(
                list -> tabs.setCategories((ArrayList<Category>) list),
                error -> screen.showError()));
    }
}
