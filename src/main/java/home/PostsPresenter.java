package home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.PostsAdapter;

import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.home_v1.FragmentHomeV1;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import model.Post;

/**
 * A screen's list of the selected category's posts, narrowed to the selected subcategory; the
 * screen shows the list, or no-data when nothing is left.
 */
public class PostsPresenter {
    public final PostsAdapter adapter;
    private final Runnable showContent;
    private final Runnable showNoData;
    private List<Post> posts = new ArrayList<>();
    private String subcategory;

    public PostsPresenter(FragmentHomeV1 fragment, RecyclerView list, CompositeDisposable disposables, Function1 onPostClick) {
        this(list, onPostClick, fragment::showContent, fragment::showNoData);
    }

    protected PostsPresenter(RecyclerView list, Function1 onPostClick, Runnable showContent, Runnable showNoData) {
        this.adapter = new PostsAdapter(onPostClick);
        this.showContent = showContent;
        this.showNoData = showNoData;
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
    }

    /** Shows a category's posts, of every subcategory. */
    public void showPosts(List<Post> posts) {
        this.posts = posts;
        showSubcategory(null);
    }

    /** Narrows the posts to one subcategory; null for all. */
    public void showSubcategory(String subcategory) {
        this.subcategory = subcategory;
        show();
    }

    protected boolean matches(Post post) {
        return subcategory == null || subcategory.equals(post.subcategory);
    }

    public void show() {
        adapter.posts.clear();
        for (Post post : posts) {
            if (matches(post)) {
                adapter.posts.add(post);
            }
        }
        adapter.notifyDataSetChanged();
        (adapter.posts.isEmpty() ? showNoData : showContent).run();
    }
}
