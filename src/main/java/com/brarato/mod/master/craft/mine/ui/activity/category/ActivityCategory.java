/*
 * Shows one category. It parses the category from the intent's JSON, titles the toolbar with the
 * category's name, and lists its posts with a PostsAdapter whose click opens the post screen.
 */
package com.brarato.mod.master.craft.mine.ui.activity.category;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.PostsAdapter;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.ui.activity.post.ActivityPost;
import com.google.gson.Gson;

import favouritesnav.ToolbarBackListener;

import kotlin.Unit;
import model.Category;

/** One category's posts; the category comes as JSON in the "category" extra. */
public final class ActivityCategory extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // Gson rebuilds the category together with its posts, in the form the opening screen
        // wrote.
        Category category = new Gson().fromJson(getIntent().getStringExtra("category"), Category.class);
        Toolbar toolbar = findViewById(R.id.tb_toolbar);
        toolbar.setTitle(category.name);
        // The toolbar's navigation icon gets ToolbarBackListener with kind 0 and this activity.
        toolbar.setNavigationOnClickListener(new ToolbarBackListener(0, this));
        PostsAdapter adapter = new PostsAdapter(post -> {
            ActivityPost.Starter.start(this, post);
            return Unit.INSTANCE;
        });
        // The posts are added before the adapter is attached, so no notify call is needed.
        adapter.posts.addAll(category.posts);
        RecyclerView list = findViewById(R.id.rv_posts);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
