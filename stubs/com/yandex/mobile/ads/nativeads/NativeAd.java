// Stand-in for the Yandex Mobile Ads SDK: only what the app calls; it reaches no server.
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {
}
