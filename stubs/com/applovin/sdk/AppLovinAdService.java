// Stand-in for the AppLovin SDK: only what the app calls; it reaches no server.
package com.applovin.sdk;

/**
 * Loads at once and hands the listener an ad.
 */
public class AppLovinAdService {

    public void loadNextAd(AppLovinAdSize adSize, AppLovinAdLoadListener listener) {
        // Calls back before loadNextAd returns; the real SDK calls later.
        listener.adReceived(new AppLovinAd() {
        });
    }
}
