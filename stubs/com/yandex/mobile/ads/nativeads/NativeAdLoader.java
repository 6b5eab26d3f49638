// Stand-in for the Yandex Mobile Ads SDK: only what the app calls; it reaches no server.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

/**
 * Loads at once and hands the listener an ad with no content.
 */
public class NativeAdLoader {

    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        // Throws NullPointerException unless setNativeAdLoadListener came first.
        listener.onAdLoaded(new NativeAd() {
        });
    }
}
