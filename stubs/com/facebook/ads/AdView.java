// Stand-in for the Facebook Audience Network SDK: only what the app calls; it reaches no server.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * A banner placeholder: a solid strip with a word on it.
 */
public class AdView extends TextView {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setText("Facebook banner");
        setBackgroundColor(Color.rgb(187, 222, 251));
    }

    /**
     * Does nothing; the real banner requests and renders an ad.
     */
    public void loadAd() {
    }
}
