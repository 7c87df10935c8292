/*
 * Holds text together with a line limit, an offset and a maximum width for laying it out. equals
 * and hashCode cover all four fields, so equal parameters hash alike. The one-argument constructor
 * fills in defaults, sizing maxWidth to 55% of the screen's long side in portrait and its short
 * side in landscape.
 */
package app.core;

import android.content.res.Configuration;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

public class TextLayoutParams {
    public final CharSequence text;
    public final int lineLimit;
    public final int offset;
    public final int maxWidth;

    public TextLayoutParams(CharSequence text) {
        this.text = text;

        this.lineLimit = 49;
        this.offset = 0;
        // Example: a long side of 1920 gives a maxWidth of 1056, and a short side of 1080 gives
        // 594; the cast truncates.
        if (BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.maxWidth = (int)(ArkValue.gLongSide * 0.55);
        } else {
            this.maxWidth = (int)(ArkValue.gShortSide * 0.55);
        }
    }

    public TextLayoutParams(CharSequence text, int lineLimit, int offset, int maxWidth) {
        this.text = text;
        this.lineLimit = lineLimit;
        this.offset = offset;
        this.maxWidth = maxWidth;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TextLayoutParams params = (TextLayoutParams) o;

        if (lineLimit != params.lineLimit) return false;
        if (offset != params.offset) return false;
        if (maxWidth != params.maxWidth) return false;
        // Relies on the text's own equals, so a String never equals a different CharSequence type
        // holding the same characters.
        return text != null ? text.equals(params.text) : params.text == null;
    }

    @Override
    public int hashCode() {
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + lineLimit;
        result = 31 * result + offset;
        result = 31 * result + maxWidth;
        return result;
    }
}
