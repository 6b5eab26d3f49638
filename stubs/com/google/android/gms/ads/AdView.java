// Stand-in for the Google Mobile Ads SDK: only what the app calls; it reaches no server.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * A banner placeholder: a solid strip with a word on it.
 */
public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        setText("AdMob banner");
        setBackgroundColor(Color.rgb(255, 224, 178));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Loads nothing; the placeholder text stays.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
