package app.ui.favourites;

import app.home.CategoriesResponseMapper;

import com.brarato.mod.master.craft.mine.ui.view.TabLayoutCategories;

import data.Api;
import data.IndexedFunction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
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
        Observable response = Api.service.getCategories();
        Observable categories = response.flatMap(new IndexedFunction(1, CategoriesResponseMapper.INSTANCE));
        disposables.add(categories.observeOn(AndroidSchedulers.mainThread()).subscribe(
                list -> tabs.setCategories((ArrayList<Category>) list),
                error -> screen.showError()));
    }
}
