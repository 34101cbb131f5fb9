/*
 * Shows one post, read from the "post" extra as JSON in the form Starter writes. Screenshot names
 * become server addresses for a horizontal ImagesAdapter gallery. The download button hands the
 * post on to ActivityDownload as JSON. The favourite checkbox shows whether the post's id is in
 * the posts table, and toggling it inserts or deletes the row.
 */
package com.brarato.mod.master.craft.mine.ui.activity.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.app.download.PreviewUrls;
import com.brarato.mod.master.craft.mine.data.src.database.AppDatabase;
import com.brarato.mod.master.craft.mine.ui.activity.download.ActivityDownload;
import com.google.gson.Gson;

import favouritesnav.ToolbarBackListener;

import gallery.ImagesAdapter;

import java.util.ArrayList;

import model.Post;

/** One post: its title, description and screenshots, a favourite toggle and its downloads. */
public final class ActivityPost extends AppCompatActivity {
    public Post post;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        post = new Gson().fromJson(getIntent().getStringExtra("post"), Post.class);
        Toolbar toolbar = findViewById(R.id.tb_toolbar);
        toolbar.setTitle(post.title);
        toolbar.setNavigationOnClickListener(new ToolbarBackListener(0, this));
        ((TextView) findViewById(R.id.tv_description)).setText(post.description);
        ArrayList<String> images = new ArrayList<>();
        // Each name becomes an address under the post's category and id folders: "skin.png" maps
        // to the skinIMG.png picture, and any other name, such as a.png, to screens/a.png.
        for (String name : post.images) {
            images.add(PreviewUrls.build(post.id, post.categoryCode, name));
        }
        RecyclerView gallery = findViewById(R.id.rv_images);
        gallery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        gallery.setAdapter(new ImagesAdapter(this, images));
        findViewById(R.id.btn_download).setOnClickListener(view ->
                startActivity(new Intent(this, ActivityDownload.class).putExtra("post", new Gson().toJson(post))));
        CheckBox favourite = findViewById(R.id.cb_favourite);
        AppDatabase.PostDao favourites = AppDatabase.get().postDao();
        // The state is set before the listener is attached, so showing the stored state does not
        // insert or delete anything.
        favourite.setChecked(favourites.find(post.id) != null);
        favourite.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                // Runs on the main thread, which the database's allowMainThreadQueries permits.
                favourites.insert(post);
            } else {
                favourites.delete(post);
            }
        });
    }

    public static final class Starter {
        /** Opens the post, passed as JSON in the "post" extra. */
        public static void start(Context context, Post post) {
            // The post goes into the "post" extra as JSON, which onCreate reads back with Gson.
            context.startActivity(new Intent(context, ActivityPost.class).putExtra("post", new Gson().toJson(post)));
        }
    }
}
