/*
 * Renders an img element as a drawable placed over one appended placeholder character. The source
 * comes from src, or from dark-src when dark mode is on. The size comes from the style attribute's
 * width and height, each given in px or dp and defaulting to 14 dp.
 */
package com.dallevex.lizard.component.text.htmlparser.taghandler;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import app.core.MapUtils;

import com.dallevex.lizard.component.text.htmlparser.taghandler.image.ImageDrawable;
import com.dallevex.lizard.component.text.htmlparser.taghandler.image.VerticalImageSpan;
import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.utils.PixelUtil;

import java.util.Map;

/**
 * 向spannableStringBuilder插入一个占位字符，修改SPAN由end-end，总得来说end+1
 * */
public class ImgTagHandler extends TagHandler {

    @Override
    public int handle(SpannableStringBuilder spannableStringBuilder) {
        String src = attribute("src");
        //处理暗黑模式下图片覆盖
        String darkSrc = attribute("dark-src");
        if ((darkSrc != null) && isDark()) {
            src = darkSrc;
        }

        // When there is no source, or no drawable can be made, the assertion fires and the end is
        // returned without appending anything, so the parser's offset stays equal to the builder's
        // length.
        if (src == null) {
            final String pattern = "src is invalid";
            LZAssert.assertWithNodeContext(false, mLZNodeContext, pattern);
            return mEndLocation;
        }

        Map<String, String> styles = styles();
        //宽度限制（默认单位dp）
        String widthString = null;
        //高度限制（默认单位dp）
        String heightString = null;
        if (styles != null) {
            widthString = MapUtils.get(styles, "width", null);
            heightString = MapUtils.get(styles, "height", null);
        }
        // pxSize turns "20px" into 20 pixels and "20" into 20 dp converted to pixels.
        int width = (widthString != null) ? pxSize(widthString) : PixelUtil.dp2px(14.0);
        int height = (heightString != null) ? pxSize(heightString) : PixelUtil.dp2px(14.0);

        Drawable drawable = ImageDrawable.drawable(mLZNodeContext, mParserDelegate, src, width, height);
        if (drawable == null) {
            final String pattern = "src:%s is invalid";
            LZAssert.assertWithNodeContext(false, mLZNodeContext, pattern, src);
            return mEndLocation;
        }

        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable, width, height);
        // 占位符, span的范围[mEndLocation, mEndLocation+1)
        spannableStringBuilder.append("\uFFFC");
        spannableStringBuilder.setSpan(
                imageSpan,
                mEndLocation,
                mEndLocation + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // One past the end accounts for the placeholder; e.g. end 3 puts the image on [3,4), and
        // the next text starts at 4.
        return mEndLocation + 1;
    }
}
