/*
 * Robolectric tests of the post screen, each started with an intent carrying a post as JSON under
 * the key post. One checks that tapping the second image opens a dialog whose pager starts at that
 * image; the other checks that the favourite checkbox stores the post in AppDatabase and a second
 * tap removes it.
 */
package com.brarato.mod.master.craft.mine.ui.activity.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.TestSupport;
import com.brarato.mod.master.craft.mine.data.src.database.AppDatabase;
import com.google.gson.Gson;

import model.Post;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityPostTest {
    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * Builds a post with id m1, two images and category code mods, shared by both tests; Gson
     * serialises it into the extra the screen reads.
     */
    private static ActivityPost open() {
        Post post = new Post();
        post.id = "m1";
        post.title = "Furniture Mod";
        post.categoryCode = "mods";
        post.images.add("1.png");
        post.images.add("2.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPost.class).putExtra("post", new Gson().toJson(post));
        return Robolectric.buildActivity(ActivityPost.class, intent).setup().get();
    }

    @Test
    public void imageClickOpensTheViewerAtThatImage() {
        ActivityPost activity = open();
        RecyclerView images = activity.findViewById(R.id.rv_images);
        TestSupport.waitUntil(() -> images.getChildCount() == 2);
        images.getChildAt(1).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        // The pager is taken as the first child of the dialog's content frame, so this lookup
        // depends on the viewer's layout placing its RecyclerView there.
        RecyclerView pager = (RecyclerView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        TestSupport.waitUntil(() -> pager.getChildCount() > 0);
        // Item 1 being first visible shows the viewer opened at the tapped image rather than at
        // the start.
        assertEquals(1, ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void favouritingStoresThePostAndUnfavouritingRemovesIt() {
        ActivityPost activity = open();
        CheckBox favourite = activity.findViewById(R.id.cb_favourite);
        favourite.performClick();
        // The dao is read straight after the click, so the assertions expect the write to be done
        // when performClick returns; two stored images show the list is saved, not only the title.
        Post stored = AppDatabase.get().postDao().find("m1");
        assertNotNull(stored);
        assertEquals("Furniture Mod", stored.title);
        assertEquals(2, stored.images.size());
        favourite.performClick();
        assertNull(AppDatabase.get().postDao().find("m1"));
    }
}
