package com.brarato.mod.master.craft.mine.ui.activity.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brarato.mod.master.craft.mine.R;

import prefs.AppPreferences;
import prefs.PrefsStore;

/** Hosts the screens in a navigation host; the home screen comes first. */
public final class ActivityMain extends AppCompatActivity {
    public final PrefsStore preferences = new AppPreferences();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
