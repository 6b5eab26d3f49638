// Stand-in for the Yandex Mobile Ads SDK: only what the app calls; it reaches no server.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdRequest;

/**
 * A banner placeholder: a solid strip with a word on it.
 */
public class BannerAdView extends TextView {

    public BannerAdView(Context context) {
        super(context);
        setText("Yandex banner");
        setBackgroundColor(Color.rgb(255, 205, 210));
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setBlockId(String blockId) {
    }

    /**
     * Requests nothing; the placeholder text stays.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
