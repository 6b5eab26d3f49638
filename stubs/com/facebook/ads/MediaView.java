// Stand-in for the Facebook Audience Network SDK: only what the app calls; it reaches no server.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class MediaView extends TextView {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A labelled strip; the real view renders the ad's media.
        setText("Media");
        setBackgroundColor(Color.rgb(200, 230, 201));
    }
}
