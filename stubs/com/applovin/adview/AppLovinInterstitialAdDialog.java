// Stand-in for the AppLovin SDK: only what the app calls; it reaches no server.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

/**
 * Shows nothing.
 */
public class AppLovinInterstitialAdDialog {

    public void showAndRender(AppLovinAd ad) {
    }
}
