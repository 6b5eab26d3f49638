// Stand-in for the AppLovin SDK: only what the app calls; it reaches no server.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        // Both arguments are ignored; the real SDK binds the dialog to them.
        return new AppLovinInterstitialAdDialog();
    }
}
