package app.ui.favourites;

import model.Category;

/** A screen with a post list per category tab (favourites, downloaded). */
public interface CategoryPostsScreen {
    /** Lists the screen's posts of category. */
    void loadCategory(Category category);

    void showError();
}
