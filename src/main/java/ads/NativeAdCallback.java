package ads;

import android.content.Context;
import android.content.Intent;

import com.brarato.mod.master.craft.mine.App;
import com.yandex.metrica.YandexMetrica;

import checks.Checks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdCallback extends AdListener {
    public final NativeAdManager manager;

    public NativeAdCallback(NativeAdManager nativeAdManager) {
        this.manager = nativeAdManager;
    }

    /**
     * Each failure while the count is below 3 raises it and calls loadAd, with loading cleared
     * first so that loadAd's guard lets the retry through. After that, loading and the count are
     * reset so that a later loadAd can start again.
     */
    public final void onAdFailedToLoad(LoadAdError error) {
        NativeAdManager nativeAdManager = this.manager;
        int retryCount = nativeAdManager.retryCount;
        if (retryCount < 3) {
            nativeAdManager.retryCount = retryCount + 1;
            nativeAdManager.loading = false;
            nativeAdManager.loadAd();
            return;
        }
        nativeAdManager.loading = false;
        nativeAdManager.retryCount = 0;
    }

    /**
     * setAction replaces the "FROM_SERVICE" action passed to the constructor, so receivers must
     * match "native_loaded". App.instance is assigned in App's constructor.
     */
    public final void onAdLoaded() {
        NativeAdManager nativeAdManager = this.manager;
        nativeAdManager.loading = false;
        nativeAdManager.loaded = true;
        Intent intent = new Intent("FROM_SERVICE");
        intent.setAction("native_loaded");
        Context context = App.instance;
        Intrinsics.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Checks.checkExpression("instance!!.applicationContext", applicationContext);
        applicationContext.sendBroadcast(intent);
        this.manager.retryCount = 0;
        YandexMetrica.reportEvent("LoadNativeAd");
    }
}
