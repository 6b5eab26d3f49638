// Stand-in for the Google Mobile Ads SDK: only what the app calls; it reaches no server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}
