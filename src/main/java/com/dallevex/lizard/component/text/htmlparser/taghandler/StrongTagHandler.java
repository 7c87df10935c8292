/*
 * Makes the text written between a strong element's tags bold over [mStartLocation, mEndLocation)
 * and returns the end unchanged, since no characters are appended.
 */
package com.dallevex.lizard.component.text.htmlparser.taghandler;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

public class StrongTagHandler extends TagHandler {

    @Override
    public int handle(SpannableStringBuilder spannableStringBuilder) {
        spannableStringBuilder.setSpan(
                new StyleSpan(Typeface.BOLD),
                mStartLocation,
                mEndLocation,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return mEndLocation;
    }
}
