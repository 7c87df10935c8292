/*
 * Applies an italic StyleSpan to the buffer from index up to mode, exclusive at both ends, and
 * returns mode.
 */
package app.core;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

public class ItalicSpanHandler extends HtmlTagHandler {
    @Override
    public int handle(SpannableStringBuilder buffer) {
        buffer.setSpan(new StyleSpan(Typeface.ITALIC), index, mode,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mode;
    }
}
