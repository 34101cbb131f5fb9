/* Stand-in for the Google Mobile Ads SDK: the initialisation manager that App.onCreate drives. */
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class MobileAdsSettingManager {
    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();

    /** Guards isInitializing, isInitialized and listeners. */
    public final Object lock = new Object();
    /** Listeners waiting for the end of initialisation. */
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public boolean isInitializing;
    public boolean isInitialized;
    /** Serialises initialisation. */
    public final Object initializationLock = new Object();
    /** The ads client, made by createClient. */
    public Client client;
    public final Object requestConfiguration = new Object();

    public static MobileAdsSettingManager getInstance() {
        return INSTANCE;
    }

    /** The status once initialisation has finished. */
    public InitializationStatus getInitializationStatus() {
        return new InitializationStatus();
    }

    public void createClient(Context context) {
        if (client == null) {
            client = new Client();
        }
    }

    /** Finishes initialisation on the calling thread and tells every waiting listener. */
    public void initialize(Context context) {
        List<OnInitializationCompleteListener> waiting;
        synchronized (lock) {
            isInitialized = true;
            isInitializing = false;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(getInitializationStatus());
        }
    }

    /** The ads client: it takes the initialisation callback and the adapter creator. */
    public static class Client {
        public InitializationCallback callback;
        public MediationAdapterCreator adapterCreator;

        public void setInitializationCallback(InitializationCallback callback) throws RemoteException {
            this.callback = callback;
        }

        public void setAdapterCreator(MediationAdapterCreator adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }
    }
}
