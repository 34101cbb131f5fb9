package app.ui.favourites;

import androidx.fragment.app.Fragment;

import com.brarato.mod.master.craft.mine.ui.activity.post.ActivityPost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.Post;

/** A click on a post of a fragment's list: opens the post. */
public final class FavouritesPostsCallback implements Function1<Post, Unit> {
    public final Fragment fragment;

    public FavouritesPostsCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Post post) {
        ActivityPost.Starter.start(fragment.requireContext(), post);
        return Unit.INSTANCE;
    }
}
