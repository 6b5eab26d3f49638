// Stand-in for the Yandex Mobile Ads SDK: only what the app calls; it reaches no server.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;

/**
 * Loads at once; show() displays nothing, reports shown then dismissed, and leaves the ad unloaded.
 */
public class InterstitialAd {

    private InterstitialAdEventListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setBlockId(String blockId) {
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        if (listener != null) {
            // Fires inside loadAd, so a listener set afterwards never hears it.
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdShown();
            // Shown and dismissed fire back to back within show().
            listener.onAdDismissed();
        }
    }
}
