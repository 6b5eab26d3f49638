// Stand-in for the AppLovin SDK: only what the app calls; it reaches no server.
package com.applovin.sdk;

public interface AppLovinAd {
}
