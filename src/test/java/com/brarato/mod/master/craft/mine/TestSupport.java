package com.brarato.mod.master.craft.mine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.PostsAdapter;

import catalog.CatalogServer;

import app.download.PostDownloader;
import app.home.CategoriesResponseMapper;

import com.brarato.mod.master.craft.mine.data.src.database.AppDatabase;
import com.google.gson.Gson;

import data.Api;
import com.brarato.mod.master.craft.mine.ui.activity.main.ActivityMain;
import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.home.FragmentHome;

import databinding.FragmentHomeBinding;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import model.Post;

import org.robolectric.Robolectric;
import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.internal.MobileAdsSettingManager;

/** Shared test setup: the catalogue stand-in, waiting for the app, and resetting process-wide state. */
public final class TestSupport {
    public static final Path CATALOG = Paths.get("stubs/catalog/data");
    private static CatalogServer server;

    /** Serves the sample catalogue at catalog.example (127.0.0.1:80, see the surefire argLine). */
    public static CatalogServer catalog() throws IOException {
        if (server == null) {
            server = CatalogServer.start(80, CATALOG);
        }
        server.root = CATALOG;
        return server;
    }

    /** Stops the catalogue stand-in, so that the server is unreachable. */
    public static void stopCatalog() {
        server.stop();
        server = null;
    }

    /** A post of the sample catalogue, as the app reads it. */
    public static Post post(String id) throws IOException {
        Api.CategoriesResponse doc = new Gson().fromJson(new String(Files.readAllBytes(CATALOG.resolve("main_catalog/categories.json"))), Api.CategoriesResponse.class);
        CategoriesResponseMapper.INSTANCE.invoke(doc);
        return doc.categories.stream().flatMap(c -> c.posts.stream()).filter(p -> p.id.equals(id)).findFirst().get();
    }

    /** Runs the main looper until condition holds, while background work (network, disk) goes on. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Launches ActivityMain and opens a screen from the home toolbar's menu; returns that screen. */
    public static Fragment openFromHomeMenu(int id) {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        FragmentManager screens = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager();
        FragmentHome home = (FragmentHome) screens.getPrimaryNavigationFragment();
        ((FragmentHomeBinding) home.binding).tbToolbar.getMenu().performIdentifierAction(id, 0);
        waitUntil(() -> screens.getPrimaryNavigationFragment() != home);
        return screens.getPrimaryNavigationFragment();
    }

    /** The titles a list of posts shows. */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Post post : ((PostsAdapter) list.getAdapter()).posts) {
            titles.add(post.title);
        }
        return titles;
    }

    /** Robolectric keeps statics between tests: reset what a new process would start without. */
    public static void reset() {
        MobileAdsSettingManager ads = MobileAdsSettingManager.getInstance();
        ads.isInitializing = false;
        ads.isInitialized = false;
        ads.listeners.clear();
        StandInAds.failLoads = false;
        PostDownloader.activeTasks.clear();
        PostDownloader.fileNames.clear();
        PostDownloader.listenerRef = new WeakReference<>(null);
        if (AppDatabase.INSTANCE != null) {
            AppDatabase.INSTANCE.close();
            AppDatabase.INSTANCE = null;
        }
    }
}
