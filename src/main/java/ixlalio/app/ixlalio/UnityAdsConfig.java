/*
 * Wraps Unity Ads interstitial and banner calls and reads each placement id from "adsPref" on
 * every call, so a changed setting takes effect at the next load or show. Interstitials keep no
 * state here. The banner lives in one static field shared by all screens: load-and-show fills it
 * and destroy releases it.
 */
package ixlalio.app.ixlalio;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * Unity Ads for every slot set to "unity". The placements come from "adsPref".
 */
public class UnityAdsConfig {

    private static BannerView unityBannerAdView;

    public static void loadUnityInterstitialAd(Activity activity) {
        UnityAds.load(getPlacement(activity, "UnityInterstitialAdPlacement"));
    }

    public static void showUnityInterstitialAd(Activity activity) {
        UnityAds.show(activity, getPlacement(activity, "UnityInterstitialAdPlacement"));
    }

    /**
     * Puts a new banner into the given container and makes the container visible.
     */
    public static void loadAndShowUnityBannerAds(Activity activity, LinearLayout bannerAdContainer) {
        unityBannerAdView = new BannerView(activity, getPlacement(activity, "UnityBannerAdPlacement"), new UnityBannerSize(320, 50));
        bannerAdContainer.addView(unityBannerAdView);
        bannerAdContainer.setVisibility(View.VISIBLE);
        // The view is attached and its container made visible before the ad loads, so the
        // container shows even if loading then fails.
        unityBannerAdView.load();
    }

    /**
     * Does nothing while no banner exists.
     */
    public static void destroyUnityBannerAd() {
        if (unityBannerAdView != null) {
            unityBannerAdView.destroy();
            unityBannerAdView = null;
        }
    }

    private static String getPlacement(Activity activity, String key) {
        // A key never stored gives an empty placement id.
        return activity.getSharedPreferences("adsPref", Context.MODE_PRIVATE).getString(key, "");
    }
}
