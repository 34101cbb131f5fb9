/*
 * Drives the app from a cold start the way a user would. The launcher activity is built first, and
 * the intent it fires is handed to the main activity, so the home screen receives exactly what the
 * launcher passed. Once the categories list has rows, the visible texts are printed by a
 * depth-first walk of the view tree, and the whole window is drawn into a PNG. tearDown clears
 * process-wide statics so later test classes in the same JVM start fresh.
 */
package com.brarato.mod.master.craft.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarato.mod.master.craft.mine.ui.activity.main.ActivityMain;
import com.brarato.mod.master.craft.mine.ui.activity.splash.ActivitySplash;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): serves the catalogue stand-in, launches the launcher activity, lets
 * the home screen load, prints the texts it shows and writes target/start-screen.png.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void start() throws Exception {
        TestSupport.catalog();
        Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // getNextStartedActivity returns the intent the launcher queued. Asserting its target
        // class ensures the main screen is built from the launcher's own routing and not from a
        // made-up intent.
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), main.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(ActivityMain.class, main).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_categories);
        // The categories load from the local catalogue server off the main thread, so the looper
        // is pumped until at least one row exists. Drawing earlier would capture an empty list.
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // The window has been laid out by setup, so its width and height are real. NATIVE graphics
        // mode is what makes draw produce actual pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    private static void print(View view) {
        // A view that is INVISIBLE or GONE returns at once, so no text inside a hidden container
        // is printed, however deep it sits.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty labels are skipped so the output holds only text the user can read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
