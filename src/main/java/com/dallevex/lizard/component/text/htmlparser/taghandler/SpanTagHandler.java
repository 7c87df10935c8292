/*
 * Applies text styling from a span element's style attribute over its text: color, background
 * color, font size and text decoration. In dark mode, dark-color and dark-background-color
 * override color and background-color when they are present. Each property is read independently,
 * so any subset may appear.
 */
package com.dallevex.lizard.component.text.htmlparser.taghandler;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;

import app.core.MapUtils;

import com.dallevex.lizard.utils.ColorUtil;

import java.util.Map;

public class SpanTagHandler extends TagHandler {

    @Override
    public int handle(SpannableStringBuilder spannableStringBuilder) {
        Map<String, String> styles = styles();
        // With no attributes or no style attribute, nothing is styled and the offset is unchanged.
        if (styles == null) {
            return mEndLocation;
        }
        //文字颜色
        String fontColor = MapUtils.get(styles, "color", null);
        //处理暗黑模式下字体颜色覆盖
        String darkFontColor = MapUtils.get(styles, "dark-color", null);
        // A dark-only value is used just in dark mode; with no base color, e.g. only dark-color
        // given, no color is applied in light mode.
        fontColor = ((darkFontColor != null) && isDark()) ? darkFontColor : fontColor;
        if (fontColor != null) {
            int colorInt = ColorUtil.parseColorString(fontColor);
            ForegroundColorSpan span = new ForegroundColorSpan(colorInt);
            spannableStringBuilder.setSpan(span, mStartLocation, mEndLocation, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //增加背景色
        String bgColor = MapUtils.get(styles, "background-color", null);
        String darkBgColor = MapUtils.get(styles, "dark-background-color", null);
        bgColor = ((darkBgColor != null) && isDark()) ? darkBgColor : bgColor;
        if (bgColor != null) {
            int colorInt = ColorUtil.parseColorString(bgColor);
            BackgroundColorSpan span = new BackgroundColorSpan(colorInt);
            spannableStringBuilder.setSpan(span, mStartLocation, mEndLocation, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //设置字体大小
        String fontSizeString = MapUtils.get(styles, "font-size", null);
        if (fontSizeString != null) {
            // AbsoluteSizeSpan takes pixels, so "12px" gives 12 and "12" gives 12 dp converted to
            // pixels.
            int fontSize = pxSize(fontSizeString);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(fontSize);
            spannableStringBuilder.setSpan(span, mStartLocation, mEndLocation, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //设置中划线、下划线
        String decoration = MapUtils.get(styles, "text-decoration", null);
        if (decoration != null) {
            CharacterStyle style = null;
            // Only the exact values line-through and underline are recognized; any other
            // decoration is silently ignored.
            if (decoration.equals("line-through")) {
                style = new StrikethroughSpan();
            } else if (decoration.equals("underline")) {
                style = new UnderlineSpan();
            }
            if (style != null) {
                spannableStringBuilder.setSpan(style, mStartLocation, mEndLocation, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return mEndLocation;
    }
}
