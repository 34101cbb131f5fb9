/*
 * Watches the search EditText. After each change it stores the whole text as the posts presenter's
 * query and asks that presenter to show the list again, so the list is filtered by the current
 * text.
 */
package search;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.search.FragmentSearch;

import io.reactivex.disposables.CompositeDisposable;

/** The search input: as the user types, the post list narrows to the titles containing the text. */
public final class SearchInputController implements TextWatcher {
    public final FragmentSearch fragment;

    public SearchInputController(FragmentSearch fragment, EditText input, CompositeDisposable disposables) {
        this.fragment = fragment;
        // The watcher is registered in the constructor, so filtering starts as soon as the
        // controller exists, with no separate start call.
        input.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable text) {
        // When the fragment has no posts presenter, the change is ignored: the text stays in the
        // field but is only applied on a later change.
        SearchPostsPresenter posts = fragment.postsPresenter;
        if (posts != null) {
            // The query is set before show() so the refresh filters with the new text; an empty
            // text matches every title.
            posts.query = text.toString();
            posts.show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
