// Stand-in for the Tenjin attribution SDK, which no registry serves. Attribution is an outside service
// that is not rebuilt here: connect() only records that the app connected, and nothing is sent.
package com.tenjin.android;

import android.content.Context;

public final class TenjinSDK {
    public enum AppStoreType { googleplay, amazon, other }

    private static TenjinSDK instance;

    private final String apiKey;
    private AppStoreType appStore = AppStoreType.other;
    private boolean connected;

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null || !instance.apiKey.equals(apiKey)) {
            instance = new TenjinSDK(apiKey);
        }
        return instance;
    }

    public void setAppStore(AppStoreType appStore) {
        this.appStore = appStore;
    }

    public void connect() {
        connected = true;
    }
}
