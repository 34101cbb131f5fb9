package com.brarato.mod.master.craft.mine;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import checks.Checks;

import java.util.Date;

import k4.e_2;

import r4.i2_2;
import r4.j2_2;
import r4.l2_2;
import r4.m2_2;
import r4.p_2;

import s5.br;
import s5.ks;
import s5.l90;
import s5.t90;
import s5.x00;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the app-wide instance and tracks the started activity that app-open ads are shown over and
 * loaded with.
 */
public final class App extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static App instance;
    /**
     * instance is set in the constructor, application only in onCreate. getApp reads application,
     * so it cannot return a value before onCreate.
     */
    public static App application;
    public static final Companion companion = new Companion();
    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;

    public static final class Companion {
        // Local wrapper for resource retrieval
        public static String getString2(int i) {
            String string = getApp().getString(i);
            Checks.checkExpression("app.getString(resId)", string);
            return string;
        }

        public static App getApp() {
            App app = App.application;
            if (app != null) {
                return app;
            }
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }

        public static void showFormattedToast(int messageRes, String args) {
            Companion companion = App.companion;
            Checks.checkParameter("args", args);
            String string = getApp().getString(messageRes, args);
            Checks.checkExpression("app.getString(messageRes, args)", string);
            showToast(string, true);
        }

        /**
         * Any failure to build or show the toast is swallowed.
         */
        public static void showToast(String str, boolean z) {
            Checks.checkParameter("message", str);
            int duration = z ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
            try {
                Context context = getApp();
                Toast.makeText(context, str, duration).show();
            } catch (Throwable t) {
                // Ignore
            }
        }

        public static void showResourceToast(Companion companion, int messageRes) {
            String string = getApp().getString(messageRes);
            Checks.checkExpression("app.getString(messageRes)", string);
            showToast(string, true);
        }
    }

    public App() {
        instance = this;
    }

    public final void onCreate() {
        super.onCreate();
        App.application = this;

        // Registered first, so that every later activity start updates currentActivity.
        registerActivityLifecycleCallbacks(this);

        app.init.AppInitCallback initCallback = new app.init.AppInitCallback();
        m2_2 p4Instance = m2_2.b();
        Object lock = p4Instance.a;
        boolean startInitialization = false;
        // If c is set, the callback is only queued. Otherwise, if d is set, a() runs. Otherwise
        // this call sets c, queues the callback and alone runs the block below.
        synchronized (lock) {
            if (p4Instance.c) {
                p4Instance.b.add(initCallback);
            } else {
                if (p4Instance.d) {
                    p4Instance.a();
                } else {
                    p4Instance.c = true;
                    p4Instance.b.add(initCallback);
                    startInitialization = true;
                }
            }
        }
        // Initialization runs after the first lock has been released
        if (startInitialization) {
            // Initialization is serialized on e, separate from the lock that guards the flags.
            synchronized (p4Instance.e) {
                try {
                    p4Instance.e(this);
                    p4Instance.f.H2(new l2_2(p4Instance));
                    p4Instance.f.Z0(new x00());
                    p4Instance.g.getClass();
                    p4Instance.g.getClass();
                } catch (RemoteException e) {
                    // A RemoteException is only logged, and setup continues.
                    t90.h("MobileAdsSettingManager initialization failed", e);
                }
                br.b(this);
                // Runs on l90.a when ks.a and br.Y7 are both true. Runs on the calling thread
                // unless ks.b and br.Y7 are both true. Otherwise it runs on l90.b.
                if (((Boolean) ks.a.d()).booleanValue() && ((Boolean) p_2.d.c.a(br.Y7)).booleanValue()) {
                    t90.b("Initializing on bg thread");
                    l90.a.execute(new i2_2(p4Instance, this, initCallback));
                } else if (!((Boolean) ks.b.d()).booleanValue() || !((Boolean) p_2.d.c.a(br.Y7)).booleanValue()) {
                    t90.b("Initializing on calling thread");
                    p4Instance.d(this);
                } else {
                    l90.b.execute(new j2_2(p4Instance, this, initCallback));
                }
            }
        }

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // onActivityStarted and onMoveToForeground dereference this without a null check, so it
        // must be assigned here.
        this.appOpenAdManager = new AppOpenAdManager();

        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(getString(R.string.app_metrica_key)).build();
        Checks.checkExpression("newConfigBuilder(app.get\u2026app_metrica_key)).build()", config);

        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);

        Context context = instance;
        Intrinsics.checkNotNull(context);
        Checks.checkExpression("instance!!.applicationContext", context.getApplicationContext());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        // Nothing happens until some activity has started.
        Activity activity = this.currentActivity;
        if (activity != null) {
            AppOpenAdManager manager = this.appOpenAdManager;
            EmptyDismissListener dismissListener = new EmptyDismissListener();
            if (manager.showing) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
            } else if (!manager.isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                // If no ad is ready, coming to the foreground only starts a load. The ad is shown
                // on a later foreground.
                manager.loadAd(activity);
            } else {
                Log.d("AppOpenAdManager", "Will show ad.");
                m4.a_2 ad = manager.ad;
                Intrinsics.checkNotNull(ad);
                // The callback is attached before showing, so dismissal or a failure to show
                // resets showing and triggers a reload.
                ad.c(new AppOpenFullScreenCallback(manager, dismissListener, activity));
                // showing is set before d() so that onActivityStarted ignores the ad's own
                // activity.
                manager.showing = true;
                m4.a_2 shownAd = manager.ad;
                Intrinsics.checkNotNull(shownAd);
                shownAd.d(activity);
            }
        }
    }

    public final void onActivityStarted(Activity activity) {
        Checks.checkParameter("activity", activity);
        // While an ad is showing, currentActivity keeps the activity that was started before it.
        if (!this.appOpenAdManager.showing) {
            this.currentActivity = activity;
        }
    }

    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Checks.checkParameter("activity", activity);
    }

    public final void onActivityResumed(Activity activity) {
        Checks.checkParameter("activity", activity);
    }

    public final void onActivityPaused(Activity activity) {
        Checks.checkParameter("activity", activity);
    }

    public final void onActivityStopped(Activity activity) {
        Checks.checkParameter("activity", activity);
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Checks.checkParameter("activity", activity);
        Checks.checkParameter("outState", bundle);
    }

    public final void onActivityDestroyed(Activity activity) {
        Checks.checkParameter("activity", activity);
    }

    public interface OnAdDismissedListener {
        void onDismissed();
    }

    /**
     * Holds at most one app-open ad. loading and showing block duplicate requests and duplicate
     * shows.
     */
    public final class AppOpenAdManager {
        public m4.a_2 ad;
        public boolean loading;
        public boolean showing;
        public long loadTime;

        public final void loadAd(Activity activity) {
            Checks.checkParameter("context", activity);
            // No second request is made while one is pending or while an ad is still fresh.
            if (this.loading || isAdAvailable()) {
                return;
            }
            this.loading = true;
            e_2 request = new e_2(new e_2.a_2());
            String adUnitId = Companion.getString2(R.string.app_open_id);
            com.brarato.mod.master.craft.mine.AppOpenLoadCallback callback = new com.brarato.mod.master.craft.mine.AppOpenLoadCallback(this);
            m4.a_2.b(activity, adUnitId, request, callback);
        }

        // An ad counts as available for four hours after loading
        public final boolean isAdAvailable() {
            // 14400000 ms = 4 × 60 × 60 × 1000. An ad older than that is treated as absent, and a
            // new load is allowed.
            return this.ad != null && new Date().getTime() - this.loadTime < 14400000;
        }
    }
}
