package search;

import home.OnCategoriesLoaded;

/** The categories' load result, handed to the search screen's tabs. */
public final class OnSearchCategoriesLoaded extends OnCategoriesLoaded {
    public OnSearchCategoriesLoaded(SearchCategoriesPresenter presenter) {
        super(presenter);
    }
}
