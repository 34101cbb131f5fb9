/*
 * Tracks the load state of a single native ad and starts requests through an AdLoader that is
 * assigned from outside. adLiveData carries the ad to observers, and NativeAdCallback clears
 * loading and then either sets loaded or retries.
 */
package ads;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import com.brarato.mod.master.craft.mine.App;
import com.brarato.mod.master.craft.mine.R;

public final class NativeAdManager {
    public String adUnitId;
    public boolean loaded;
    public AdLoader loader;
    public boolean loading;
    public int retryCount;
    public final MutableLiveData<NativeAd> adLiveData = new MutableLiveData<>(null);

    public NativeAdManager() {
        String id = App.Companion.getString(R.string.native_id);
        this.adUnitId = id;
    }

    public final void loadAd() {
        if (!this.loaded && !this.loading) {
            // Clears the observed ad before each new request, so observers stop seeing the
            // previous one.
            this.adLiveData.setValue(null);
            AdLoader adLoader = this.loader;
            if (adLoader != null) {
                adLoader.loadAd(new AdRequest.Builder().build());
            }
            this.loading = true;
        }
    }
}
