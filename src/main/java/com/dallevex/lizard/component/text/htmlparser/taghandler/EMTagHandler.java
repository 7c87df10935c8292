/*
 * Italicizes the characters written between an em element's tags, [mStartLocation, mEndLocation),
 * and returns the end unchanged because nothing is appended.
 */
package com.dallevex.lizard.component.text.htmlparser.taghandler;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

public class EMTagHandler extends TagHandler {

    @Override
    public int handle(SpannableStringBuilder spannableString) {
        spannableString.setSpan(
                new StyleSpan(Typeface.ITALIC),
                mStartLocation,
                mEndLocation,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return mEndLocation;
    }
}
