// Stand-in for the Google Mobile Ads native templates: only what the app calls; it reaches no server.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * A native ad placeholder: a solid strip with a word on it.
 */
public class TemplateView extends TextView {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("AdMob native ad");
        setBackgroundColor(Color.rgb(255, 224, 178));
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    /**
     * Ignores the ad; the real template renders its content.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
