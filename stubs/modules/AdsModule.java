/* Stand-in for the Google Mobile Ads SDK: the module holding the ads config once it is loaded. */
package modules;

import androidx.lifecycle.MutableLiveData;

public final class AdsModule {
    public static final AdsModule instance = new AdsModule();

    private final MutableLiveData<Object> loadedConfig = new MutableLiveData<>();

    /** The loaded config; its value is null until one is loaded. */
    public MutableLiveData<Object> get() {
        return loadedConfig;
    }
}
