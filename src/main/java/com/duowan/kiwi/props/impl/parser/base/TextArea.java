/*
 * Adds text styling to an area and applies it to a TextView in decorateView, scaling the text size
 * by the same factor used for the layout params.
 */
package com.duowan.kiwi.props.impl.parser.base;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class TextArea extends Area<TextView> {

    /**
     * Size in pixels before scaling.
     */
    public int textSize;
    /**
     * Passed to Color.parseColor, so it must be in a format that method accepts, or decorateView
     * throws IllegalArgumentException.
     */
    public String textColor;

    public int maxLines = 1;
    /**
     * Flags that act only when equal to 1; by default text is centered, not bold, and single-line.
     */
    public int center = 1;
    public int bold = 0;

    @Override
    public String toString() {
        return "TextArea{" +
                "textSize=" + textSize +
                ", textColor='" + textColor + '\'' +
                ", maxLines=" + maxLines +
                ", center=" + center +
                ", bold=" + bold +
                ", alignment=" + alignment +
                ", xOffset=" + xOffset +
                ", yOffset=" + yOffset +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    @Override
    public void decorateView(TextView textView, float scale) {
        textView.setTextColor(Color.parseColor(textColor));
        // Pixel units with no density conversion, e.g. textSize 20 at scale 1.5 gives 30 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * scale);

        // Any other value leaves the view's current gravity as it is rather than resetting it.
        if (center == 1) {
            textView.setGravity(Gravity.CENTER);
        }

        if (bold == 1) {
            textView.setTypeface(null, Typeface.BOLD);
        }

        if (maxLines == 1) {
            textView.setSingleLine(true);
        } else {
            textView.setSingleLine(false);
            textView.setMaxLines(maxLines);
        }
    }
}
