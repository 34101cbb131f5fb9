package data;

import app.home.CategoriesResponseMapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The app's data: the catalogue's categories. */
public final class Repository {
    public static final Repository INSTANCE = new Repository();

    /** The category list, each post stamped with its category, delivered on the main thread. */
    public Observable loadCategories() {
        Observable response = Api.service.getCategories();
        return response.flatMap(new IndexedFunction(1, CategoriesResponseMapper.INSTANCE))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
