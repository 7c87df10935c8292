/*
 * Renders an img tag as an inline image: dark-src replaces src in dark mode, the style map's width
 * and height size it, and one U+FFFC placeholder carrying a SizedImageSpan is appended. handle
 * returns mode + 1 when it appends, or mode unchanged when it adds nothing.
 */
package app.core;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.duowan.ark.util.KLog;
import com.dallevex.lizard.utils.PixelUtil;

import java.util.Map;

public class ImgTagHandler extends HtmlTagHandler {

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public int handle(SpannableStringBuilder spannable) {
        String src = attribute("src");
        String darkSrc = attribute("dark-src");
        if (darkSrc != null && isDarkMode()) {
            src = darkSrc;
        }
        if (src == null) {
            KLog.error("ImgTagHandler", "src is invalid");
            return mode;
        }
        Map<String, String> styles = styles();
        String widthStr = null;
        String heightStr = null;
        if (styles != null) {
            widthStr = MapUtils.get(styles, "width", null);
            heightStr = MapUtils.get(styles, "height", null);
        }
        // Each side falls back to 14dp on its own, so a style giving only width still leaves
        // height at 14dp.
        int width = widthStr != null ? parseDimension(widthStr) : PixelUtil.dp2px(14.0);
        int height = heightStr != null ? parseDimension(heightStr) : PixelUtil.dp2px(14.0);
        Drawable drawable = HtmlImageDrawable.create(context, parserDelegate, src, width, height);
        if (drawable == null) {
            KLog.error("ImgTagHandler", "src:%s is invalid", src);
            return mode;
        }
        SizedImageSpan span = new SizedImageSpan(drawable, width, height);
        // The placeholder is appended at the end of spannable, but the span covers mode to mode +
        // 1, so mode must equal spannable's length before this call for the span to sit on the
        // placeholder.
        spannable.append("\uFFFC");
        spannable.setSpan(span, mode, mode + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mode + 1;
    }
}
