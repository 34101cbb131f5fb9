/*
 * Extends the shared post list with a title search. A post is shown only if it passes the base
 * filter and its title contains the query, both lowercased with the root locale. The content and
 * no-data callbacks go to the fragment's own views.
 */
package search;

import androidx.recyclerview.widget.RecyclerView;

import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.search.FragmentSearch;

import home.PostsPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

import model.Post;

/** The search screen's posts: also narrowed to the titles that contain the query, ignoring case. */
public final class SearchPostsPresenter extends PostsPresenter {
    /**
     * It starts empty, and an empty query matches every title, so the list is unfiltered until
     * text is typed.
     */
    public String query = "";

    public SearchPostsPresenter(FragmentSearch fragment, RecyclerView list, CompositeDisposable disposables, SearchPostLaunchAction onPostClick) {
        super(list, onPostClick, fragment::showContent, fragment::showNoData);
    }

    @Override
    protected boolean matches(Post post) {
        // The base filter runs first, and the title test runs only for posts it lets through;
        // lowercasing both sides with Locale.ROOT matches the same way on any device, e.g. "cAve"
        // matches "Big Cave".
        return super.matches(post) && post.title.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }
}
