/*
 * Application class that sets up the ads SDK, YandexMetrica and the app-open ad flow. onCreate
 * stores the application for the Companion helpers and registers for activity and process
 * lifecycle callbacks. It then starts ads initialization with AppInitCallback queued as a listener
 * and activates YandexMetrica. onActivityStarted records the latest activity unless an app-open ad
 * is showing, and each process ON_START uses that activity either to show the held app-open ad or
 * to load one. AppOpenAdManager's ad, loading, showing and loadTime fields are shared with the
 * load and full-screen callbacks, which update them.
 */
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

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.internal.BackgroundInitialization;
import com.google.android.gms.ads.internal.SecondaryInitialization;
import com.google.android.gms.ads.internal.InitializationCallback;
import com.google.android.gms.ads.internal.MobileAdsSettingManager;
import com.google.android.gms.ads.internal.AdsClient;

import com.google.android.gms.ads.internal.Flags;
import com.google.android.gms.ads.internal.InitializationFlags;
import com.google.android.gms.ads.internal.AdsExecutors;
import com.google.android.gms.ads.internal.AdsLog;
import com.google.android.gms.ads.internal.MediationAdapterCreator;
import com.google.android.gms.ads.appopen.AppOpenAd;
import kotlin.jvm.internal.Intrinsics;

public final class App extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Set in the constructor, earlier than application, which is only set in onCreate.
     */
    public static App instance;
    public static App application;
    public static final Companion companion = new Companion();
    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;

    public static final class Companion {
        // Local wrapper for resource retrieval
        public static String getString(int resId) {
            // Throws through getApp if called before onCreate has assigned the application.
            String string = getApp().getString(resId);
            Checks.checkExpression("app.getString(resId)", string);
            return string;
        }

        /**
         * Returns the application stored by onCreate; before that it throws the
         * uninitialized-property exception, so the fall-through path never returns.
         */
        public static App getApp() {
            App app = App.application;
            if (app != null) {
                return app;
            }
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }

        /**
         * Formats the string resource with args as its only format argument and shows the result
         * as a long toast.
         */
        public static void showFormattedToast(int messageRes, String args) {
            Checks.checkParameter("args", args);
            String string = getApp().getString(messageRes, args);
            Checks.checkExpression("app.getString(messageRes, args)", string);
            showToast(string, true);
        }

        public static void showToast(String message, boolean longDuration) {
            Checks.checkParameter("message", message);
            int duration = longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
            // Any failure while building or showing the toast, including a missing application, is
            // swallowed, so the caller never sees it.
            try {
                Context context = getApp();
                Toast.makeText(context, message, duration).show();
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
        // Makes instance available as soon as the object exists, before onCreate runs.
        instance = this;
    }

    public final void onCreate() {
        super.onCreate();
        // This must come first, because getApp, every Companion helper and the resource lookup in
        // AppOpenAdManager.loadAd depend on it.
        App.application = this;

        // Registering here lets onActivityStarted keep currentActivity up to date.
        registerActivityLifecycleCallbacks(this);

        app.init.AppInitCallback initCallback = new app.init.AppInitCallback();
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        Object lock = settingManager.lock;
        // Becomes true only in the branch that sets isInitializing, so only the caller that wins
        // that branch runs the startup block.
        boolean startInitialization = false;
        // While initializing, the callback is only queued; once initialized, the status is read.
        // Otherwise this call sets isInitializing, queues the callback and alone runs the block below.
        synchronized (lock) {
            if (settingManager.isInitializing) {
                settingManager.listeners.add(initCallback);
            } else {
                if (settingManager.isInitialized) {
                    settingManager.getInitializationStatus();
                } else {
                    settingManager.isInitializing = true;
                    settingManager.listeners.add(initCallback);
                    startInitialization = true;
                }
            }
        }
        // Initialization runs after the first lock has been released
        if (startInitialization) {
            // Initialization is serialized on its own lock, apart from the lock that guards the flags.
            synchronized (settingManager.initializationLock) {
                try {
                    // A RemoteException from creating the client or setting its callbacks is only
                    // logged, and startup continues with Flags.initialize.
                    settingManager.createClient(this);
                    settingManager.client.setInitializationCallback(new InitializationCallback(settingManager));
                    settingManager.client.setAdapterCreator(new MediationAdapterCreator());
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                // Flags are initialized here, before the flag reads below that choose the thread.
                Flags.initialize(this);
                // Background executor when ON_BACKGROUND_THREAD and INITIALIZE_ON_BACKGROUND_THREAD are true;
                // else the secondary executor when ON_SECONDARY_THREAD and that flag are; else this thread.
                if (((Boolean) InitializationFlags.ON_BACKGROUND_THREAD.get()).booleanValue() && ((Boolean) AdsClient.INSTANCE.flagReader.read(Flags.INITIALIZE_ON_BACKGROUND_THREAD)).booleanValue()) {
                    AdsLog.debug("Initializing on bg thread");
                    AdsExecutors.BACKGROUND.execute(new BackgroundInitialization(settingManager, this, initCallback));
                } else if (!((Boolean) InitializationFlags.ON_SECONDARY_THREAD.get()).booleanValue() || !((Boolean) AdsClient.INSTANCE.flagReader.read(Flags.INITIALIZE_ON_BACKGROUND_THREAD)).booleanValue()) {
                    AdsLog.debug("Initializing on calling thread");
                    // In this case initialization runs on the thread inside onCreate, while
                    // initializationLock is still held.
                    settingManager.initialize(this);
                } else {
                    AdsExecutors.SECONDARY.execute(new SecondaryInitialization(settingManager, this, initCallback));
                }
            }
        }

        // Registers as a process lifecycle observer, so onMoveToForeground runs whenever the app
        // as a whole comes to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.appOpenAdManager = new AppOpenAdManager();

        // The YandexMetrica key comes from a string resource; the config is activated on the
        // application context before automatic activity tracking is turned on.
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
        // Nothing happens while no activity has been recorded.
        Activity activity = this.currentActivity;
        if (activity != null) {
            AppOpenAdManager manager = this.appOpenAdManager;
            EmptyDismissListener dismissListener = new EmptyDismissListener();
            // Three cases: if an ad is already showing, it only logs; if no fresh ad is held, it
            // starts a load for a later foregrounding; otherwise it shows the held ad.
            if (manager.showing) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
            } else if (!manager.isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                manager.loadAd(activity);
            } else {
                Log.d("AppOpenAdManager", "Will show ad.");
                AppOpenAd ad = manager.ad;
                Intrinsics.checkNotNull(ad);
                // The full-screen callback gets the manager, a no-op dismiss listener and this
                // activity, which it later uses to reload after dismissal or a failure to show.
                ad.setFullScreenContentCallback(new AppOpenFullScreenCallback(manager, dismissListener, activity));
                // showing is set before show() so that onActivityStarted ignores the ad's own
                // activity.
                manager.showing = true;
                AppOpenAd shownAd = manager.ad;
                Intrinsics.checkNotNull(shownAd);
                shownAd.show(activity);
            }
        }
    }

    public final void onActivityStarted(Activity activity) {
        Checks.checkParameter("activity", activity);
        // While an app-open ad is showing, currentActivity keeps the activity that was in front
        // before the ad.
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

    /**
     * Invoked after an app-open ad is dismissed or fails to show.
     */
    public interface OnAdDismissedListener {
        void onDismissed();
    }

    /**
     * An inner class, so each instance belongs to an App; its fields are written directly by
     * AppOpenLoadCallback and AppOpenFullScreenCallback.
     */
    public final class AppOpenAdManager {
        public AppOpenAd ad;
        public boolean loading;
        public boolean showing;
        public long loadTime;

        public final void loadAd(Activity activity) {
            Checks.checkParameter("context", activity);
            // A held ad older than four hours no longer counts as available, so it passes this
            // guard and a successful load replaces it.
            if (this.loading || isAdAvailable()) {
                return;
            }
            this.loading = true;
            AdRequest request = new AdRequest.Builder().build();
            String adUnitId = Companion.getString(R.string.app_open_id);
            com.brarato.mod.master.craft.mine.AppOpenLoadCallback callback = new com.brarato.mod.master.craft.mine.AppOpenLoadCallback(this);
            // The result arrives in AppOpenLoadCallback, which clears loading and, on success,
            // stores the ad and its load time.
            AppOpenAd.load(activity, adUnitId, request, callback);
        }

        // An ad counts as available for four hours after loading
        public final boolean isAdAvailable() {
            // 14400000 ms is 4 × 60 × 60 × 1000; an ad loaded at time t still counts at t +
            // 14399999 ms but not at t + 14400000.
            return this.ad != null && new Date().getTime() - this.loadTime < 14400000;
        }
    }
}
