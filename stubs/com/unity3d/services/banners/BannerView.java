// Stand-in for the Unity Ads SDK: only what the app calls; it reaches no server.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

/**
 * A banner placeholder: a solid strip with a word on it.
 */
public class BannerView extends TextView {

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        setText("Unity banner");
        setBackgroundColor(Color.rgb(225, 190, 231));
    }

    /**
     * Loads nothing; the placeholder text stays.
     */
    public void load() {
    }

    public void destroy() {
    }
}
