/* Stand-in for the Google Mobile Ads SDK: the parcel describing an ad overlay to open. */
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import adoverlay.AdConfig;
import ads.OverlayVisibilityListener;
import listeners.OverlayCloseListener;

public class AdOverlayInfoParcel implements Parcelable {
    /** The overlay type; 4 with no {@link #overlayListener} opens in process. */
    public int overlayType;
    /** When set, even a type-4 overlay opens in the ad activity. */
    public Object overlayListener;
    public OverlayCloseListener closeListener;
    public OverlayVisibilityListener visibilityListener;
    public AdView adView;
    public AdConfig adConfig;
    /** Run once the in-process overlay has been launched; may be null. */
    public Runnable onLaunched;
    public ClientInfo clientInfo;

    /** The view showing the ad. */
    public interface AdView {
        Activity getActivity();
    }

    /** How the ads client runs. */
    public static class ClientInfo {
        /** Whether the ad activity uses the client jar. */
        public boolean useClientJar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(overlayType);
        out.writeInt(clientInfo != null && clientInfo.useClientJar ? 1 : 0);
    }
}
