/*
 * Forces every line the span covers to a fixed pixel height by rewriting the paint's font metrics
 * during layout.
 */
package com.dallevex.lizard.component.span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public class CustomLineHeightSpan implements LineHeightSpan {

    public final int mHeight;

    public CustomLineHeightSpan(float lineHeight) {
        // Rounds up, so a line height of 20.2 becomes 21 pixels.
        mHeight = (int) Math.ceil(lineHeight);
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        // Cases run from the tightest clipping to padding. Each branch trims just enough of the
        // metrics to fit mHeight, keeping the baseline side when descent alone is too tall.
        if (fm.descent > mHeight) {
            fm.descent = Math.min(mHeight, fm.descent);
            fm.bottom = fm.descent;
            fm.ascent = 0;
            fm.top = 0;
        } else if (fm.descent - fm.ascent > mHeight) {
            fm.ascent = fm.descent - mHeight;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        } else if (fm.bottom - fm.ascent > mHeight) {
            fm.bottom = fm.ascent + mHeight;
            fm.top = fm.ascent;
        } else if (fm.bottom - fm.top > mHeight) {
            fm.top = fm.bottom - mHeight;
        } else {
            // Spare space is split evenly, with any odd pixel going above. For example, mHeight 30
            // with top -18 and bottom 5 gives remain 3.5, so top becomes -22 and bottom 8.
            float remain = (mHeight - (fm.bottom - fm.top)) / 2.0f;
            fm.top -= (int)Math.ceil(remain);
            fm.bottom += (int)Math.floor(remain);
            fm.ascent = fm.top;
            fm.descent = fm.bottom;
        }
    }
}
