/*
 * Makes the text between an a element's tags clickable when it has an href, sending taps to the
 * delegate through LZClickableSpan; without an href nothing is added, and the offset is unchanged
 * either way.
 */
package com.dallevex.lizard.component.text.htmlparser.taghandler;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class ATagHandler extends TagHandler {

    @Override
    public int handle(SpannableStringBuilder spannableStringBuilder) {
        String href = attribute("href");
        if (href != null) {
            LZClickableSpan clickableSpan = new LZClickableSpan(mParserDelegate, href);
            spannableStringBuilder.setSpan(clickableSpan, mStartLocation, mEndLocation, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return mEndLocation;
    }
}
