// Stand-in for the Google Mobile Ads SDK: only what the app calls; it reaches no server.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class InterstitialAd {

    public abstract String getAdUnitId();

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setImmersiveMode(boolean immersiveMode);

    public abstract ResponseInfo getResponseInfo();

    public abstract void setOnPaidEventListener(OnPaidEventListener onPaidEventListener);

    public abstract OnPaidEventListener getOnPaidEventListener();

    /**
     * Loads at once and hands the callback an ad whose show() displays nothing and reports the
     * dismissal, once.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        // Calls back synchronously, keeping only the ad unit id; the real SDK loads asynchronously
        // over the network.
        callback.onAdLoaded(new LoadedAd(adUnitId));
    }

    private static class LoadedAd extends InterstitialAd {

        private final String adUnitId;
        private FullScreenContentCallback fullScreenContentCallback;
        private OnPaidEventListener onPaidEventListener;
        private boolean shown;

        LoadedAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public void show(Activity activity) {
            if (shown) {
                return;
            }
            shown = true;
            if (fullScreenContentCallback != null) {
                // Only dismissal is reported, within show() itself, with no showing event before
                // it; the real SDK reports showing first and dismissal when the user closes the
                // ad.
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
            this.fullScreenContentCallback = fullScreenContentCallback;
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return fullScreenContentCallback;
        }

        @Override
        public void setImmersiveMode(boolean immersiveMode) {
        }

        @Override
        public ResponseInfo getResponseInfo() {
            return null;
        }

        @Override
        public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
            this.onPaidEventListener = onPaidEventListener;
        }

        @Override
        public OnPaidEventListener getOnPaidEventListener() {
            return onPaidEventListener;
        }
    }
}
