package app.init;

import ads.ActivityAnimator;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AppInitCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // The ads are loaded once the ads SDK has finished initialising.
        ActivityAnimator.INSTANCE.start();
    }
}
