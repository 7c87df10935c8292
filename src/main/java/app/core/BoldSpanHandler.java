/*
 * Makes part of a SpannableStringBuilder bold, from the inherited index up to mode with
 * exclusive-exclusive flags, and returns mode as the end position.
 */
package app.core;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

public class BoldSpanHandler extends HtmlTagHandler {
    @Override
    public int handle(SpannableStringBuilder text) {
        text.setSpan(new StyleSpan(Typeface.BOLD), index, mode, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mode;
    }
}
