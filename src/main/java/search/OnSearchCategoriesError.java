package search;

import home.OnCategoriesError;

/** The categories' load failed on the search screen. */
public final class OnSearchCategoriesError extends OnCategoriesError {
    public OnSearchCategoriesError(SearchCategoriesPresenter presenter) {
        super(presenter);
    }
}
