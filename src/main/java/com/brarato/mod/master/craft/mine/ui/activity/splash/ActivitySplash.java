/*
 * Launch activity that shows nothing itself: it starts the main activity and finishes at once.
 */
package com.brarato.mod.master.craft.mine.ui.activity.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brarato.mod.master.craft.mine.ui.activity.main.ActivityMain;

/** The launcher: opens the main screen and closes. */
public final class ActivitySplash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, ActivityMain.class));
        // Finishing right after the start takes this activity off the back stack, so Back from the
        // main screen does not return here.
        finish();
    }
}
