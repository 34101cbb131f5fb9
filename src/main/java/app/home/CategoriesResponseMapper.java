package app.home;

import kotlin.jvm.functions.Function1;

import data.Api;

import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;

import model.Category;
import model.Post;

/**
 * Turns the categories document into a source of its category list, each post stamped with its
 * category's name and code.
 */
public final class CategoriesResponseMapper extends Lambda implements Function1 {
    public static final CategoriesResponseMapper INSTANCE = new CategoriesResponseMapper();

    public CategoriesResponseMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Api.CategoriesResponse response = (Api.CategoriesResponse) obj;
        for (Category category : response.categories) {
            for (Post post : category.posts) {
                post.category = category.name;
                post.categoryCode = category.slug;
            }
        }
        return Observable.just(response.categories);
    }
}
