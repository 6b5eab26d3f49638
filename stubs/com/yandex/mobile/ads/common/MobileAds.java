// Stand-in for the Yandex Mobile Ads SDK: only what the app calls; it reaches no server.
package com.yandex.mobile.ads.common;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, InitializationListener listener) {
        // Reports completion before initialize returns.
        listener.onInitializationCompleted();
    }

    public static void enableDebugErrorIndicator(boolean enabled) {
    }
}
