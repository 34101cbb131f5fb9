/*
 * Retrofit client for the catalogue server. A single shared service is created when the class
 * loads and fetches the categories document. Gson parses the document into CategoriesResponse, and
 * the call adapter subscribes each request on the IO scheduler, off the caller's thread.
 */
package data;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import model.Category;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/** The catalogue server's API: its categories document. */
public final class Api {
    public static final Service service = new Retrofit.Builder()
            .baseUrl("http://catalog.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(Service.class);

    public interface Service {
        @GET("main_catalog/categories.json")
        Observable<CategoriesResponse> getCategories();
    }

    /** The categories document. */
    public static final class CategoriesResponse {
        /**
         * Gson builds this class through its no-argument constructor, so a document without this
         * key leaves an empty list rather than null.
         */
        public ArrayList<Category> categories = new ArrayList<>();
    }
}
