// Stand-in for the SmileRating control, which no registry serves: five levels, 1 worst to 5 best.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * One button per level, numbered; the picked one turns orange. Picking reports the level, and
 * whether it was already the picked one, to the listener.
 */
public class SmileRating extends LinearLayout {

    private static final int PICKED_COLOR = Color.rgb(255, 183, 77);
    private static final int UNPICKED_COLOR = Color.rgb(224, 224, 224);
    private OnRatingSelectedListener onRatingSelectedListener;
    private int selectedLevel;

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Plain numbered buttons; the real control draws faces.
        for (int level = 1; level <= 5; level++) {
            final int buttonLevel = level;
            Button button = new Button(context);
            button.setText(String.valueOf(level));
            button.setBackgroundColor(UNPICKED_COLOR);
            button.setOnClickListener(v -> select(buttonLevel));
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener onRatingSelectedListener) {
        this.onRatingSelectedListener = onRatingSelectedListener;
    }

    private void select(int level) {
        boolean reselected = level == selectedLevel;
        selectedLevel = level;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i + 1 == level ? PICKED_COLOR : UNPICKED_COLOR);
        }
        if (onRatingSelectedListener != null) {
            onRatingSelectedListener.onRatingSelected(level, reselected);
        }
    }

    public interface OnRatingSelectedListener {

        void onRatingSelected(int level, boolean reselected);
    }
}
