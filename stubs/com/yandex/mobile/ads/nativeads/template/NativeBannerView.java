// Stand-in for the Yandex Mobile Ads SDK: only what the app calls; it reaches no server.
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.yandex.mobile.ads.nativeads.NativeAd;

/**
 * A native ad placeholder: a solid strip with a word on it.
 */
public class NativeBannerView extends TextView {

    public NativeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Yandex native ad");
        setBackgroundColor(Color.rgb(255, 205, 210));
    }

    /**
     * Ignores the ad; the placeholder text stays.
     */
    public void setAd(NativeAd nativeAd) {
    }
}
