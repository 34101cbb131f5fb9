package ads;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.nativead.NativeAd;

import com.brarato.mod.master.craft.mine.App;
import com.brarato.mod.master.craft.mine.R;

public final class NativeAdManager {
    public String adUnitId;
    public boolean loaded;
    public k4.d loader;
    public boolean loading;
    public int retryCount;
    /**
     * Starts empty. Observers see null until an ad is published.
     */
    public final MutableLiveData<NativeAd> adLiveData = new MutableLiveData<>(null);

    public NativeAdManager() {
        App.Companion companion = App.companion;
        String id = App.Companion.getString2(R.string.native_id);
        this.adUnitId = id;
    }

    /**
     * Does nothing while an ad is loaded or loading. Any previously published ad is cleared before
     * a new request.
     */
    public final void loadAd() {
        if (!this.loaded && !this.loading) {
            this.adLiveData.setValue(null);
            k4.d adLoader = this.loader;
            if (adLoader != null) {
                adLoader.a(new k4.e_2(new k4.e_2.a_2()));
            }
            this.loading = true;
        }
    }
}
