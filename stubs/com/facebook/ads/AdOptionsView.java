// Stand-in for the Facebook Audience Network SDK: only what the app calls; it reaches no server.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        // Only a label; the real view shows an icon.
        setText("AdChoices");
    }
}
