/*
 * Turns inline style values from a parsed HTML tag into Android spans on a SpannableStringBuilder.
 * handle reads the tag's style map and attaches one span for each supported property present,
 * covering the range from index to mode, both inherited from HtmlTagHandler.
 */
package app.core;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;

import com.dallevex.lizard.utils.ColorUtil;

import java.util.Map;

public class SpanStyleHandler extends HtmlTagHandler {

    public SpanStyleHandler() {

    }

    /**
     * A dark variant replaces the light value only when it is present and isDarkMode is true; a
     * missing key adds no span. Returns mode whether or not any styles exist.
     */
    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public int handle(SpannableStringBuilder res) {
        Map<String, String> styles = styles();
        if (styles == null) {
            return mode;
        }
        String color = MapUtils.get(styles, "color", null);
        String darkColor = MapUtils.get(styles, "dark-color", null);
        if (darkColor != null && isDarkMode()) {
            color = darkColor;
        }
        if (color != null) {
            // Exclusive-exclusive bounds mean text inserted later at either edge does not take the
            // span.
            res.setSpan(
                    new ForegroundColorSpan(ColorUtil.parseColorString(color)),
                    index, mode, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        String bgColor = MapUtils.get(styles, "background-color", null);
        String darkBgColor = MapUtils.get(styles, "dark-background-color", null);
        if (darkBgColor != null && isDarkMode()) {
            bgColor = darkBgColor;
        }
        if (bgColor != null) {
            res.setSpan(
                    new BackgroundColorSpan(ColorUtil.parseColorString(bgColor)),
                    index, mode, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        // font size span
        String fontSize = MapUtils.get(styles, "font-size", null);
        if (fontSize != null) {
            // AbsoluteSizeSpan(int) takes its size in pixels, so parseDimension must turn the
            // font-size text into pixels.
            res.setSpan(
                    new AbsoluteSizeSpan(parseDimension(fontSize)),
                    index, mode, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // text decoration
        String textDecoration = MapUtils.get(styles, "text-decoration", null);
        // Only the exact values "line-through" and "underline" add a span; any other value,
        // including a combined one, is ignored.
        if (textDecoration != null) {
            CharacterStyle span = null;
            if (textDecoration.equals("line-through")) {
                span = new StrikethroughSpan();
            } else if (textDecoration.equals("underline")) {
                span = new UnderlineSpan();
            }
            if (span != null) {
                res.setSpan(span, index, mode, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return mode;
    }
}
