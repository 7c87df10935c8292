/*
 * Builds a styled text in which the first occurrence of a keyword is colored, not underlined and
 * clickable. An optional icon can be drawn just after or just before the keyword.
 * HighLightSpanBuilder carries the inputs, with color and icon size defaulting to app resources.
 * highlight reads the builder once and calls the callback's onSpanBind. It returns a
 * SpannableStringBuilder whose click handler forwards taps to onSpanClick with the builder's tag.
 */
package com.duowan.kiwi.ui.utils;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.FP;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.core.PaddedImageSpan;

public class HighLightSpanUtil {

    /**
     * The spans keep a reference to this builder and read color and callback when drawing or
     * clicked. Changing those fields later therefore also affects text that was already built.
     */
    public static class HighLightSpanBuilder {

        public @ColorInt
        int color;
        public int position;
        public Drawable icon;
        public String fullText;
        public String keyword;
        public HighLightSpanCallback callback;
        /**
         * Has no setter; assign it directly. It is passed to both callback methods.
         */
        public Object tag;
        public int iconSize;

        /**
         * BaseApp.gContext must be set before construction, because the defaults come from its
         * resources. Position 1 means the icon goes after the keyword.
         */
        public HighLightSpanBuilder() {
            color = BaseApp.gContext.getResources().getColor(2131101042);
            iconSize = BaseApp.gContext.getResources().getDimensionPixelSize(2131165659);
            position = 1;
        }

        public HighLightSpanBuilder setCallback(HighLightSpanCallback callback) {
            this.callback = callback;
            return this;
        }

        public HighLightSpanBuilder setFullText(String fullText) {
            this.fullText = fullText;
            return this;
        }

        public HighLightSpanBuilder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public HighLightSpanBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        public HighLightSpanBuilder setPosition(@Position int position) {
            this.position = position;
            return this;
        }

        public HighLightSpanBuilder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public HighLightSpanBuilder setIconSize(@Dimension int size) {
            this.iconSize = size;
            return this;
        }
    }

    public static CharSequence highlight(final HighLightSpanBuilder spanBuilder) {
        if (null == spanBuilder) {
            return null;
        }

        String keyword = spanBuilder.keyword;
        String fullText = spanBuilder.fullText;
        // If either string is empty by FP.empty, fullText comes back unchanged and onSpanBind is
        // not called.
        if (FP.empty(keyword) || FP.empty(fullText)) {
            return fullText;
        }

        // This runs before the keyword search, so onSpanBind fires even when the keyword is not
        // found and plain text is returned.
        if (null != spanBuilder.callback) {
            spanBuilder.callback.onSpanBind(spanBuilder.tag);
        }

        StringBuilder sb = new StringBuilder(fullText);
        // Only the first occurrence is highlighted; later ones stay plain.
        int start = sb.indexOf(keyword);
        if (start < 0) {
            return fullText;
        }
        int end = start + keyword.length();
        int iconStart = start;

        SpannableStringBuilder span = null;
        if (null != spanBuilder.icon) {
            // position 1 places the icon after the keyword, anything else before it
            if (spanBuilder.position == 1) {
                // Example: "abcXYZdef" with the keyword at 3..6 becomes "abcXYZ def". The space at
                // index 6 is the placeholder the image span draws over.
                sb.insert(start + keyword.length(), " ");
                span = new SpannableStringBuilder(sb);
                iconStart = start + keyword.length();
            } else {
                // The inserted space shifts the keyword right by one, so the range start..end+1
                // still covers space plus keyword. Example: "abc XYZdef" gives range 3..7.
                sb.insert(start, " ");
                span = new SpannableStringBuilder(sb);
                iconStart = start;
            }

            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (null != spanBuilder.callback) {
                        spanBuilder.callback.onSpanClick(widget, spanBuilder.tag);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(spanBuilder.color);
                    ds.setUnderlineText(false);
                }
            }, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            Drawable d = spanBuilder.icon;
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            PaddedImageSpan imageSpan = new PaddedImageSpan(d, spanBuilder.iconSize, spanBuilder.iconSize);
            // The image span covers exactly the one inserted space character.
            span.setSpan(imageSpan, iconStart, iconStart + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // Without an icon no character is inserted, and the clickable span covers just the
            // keyword.
            span = new SpannableStringBuilder(sb);
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (null != spanBuilder.callback) {
                        spanBuilder.callback.onSpanClick(widget, spanBuilder.tag);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(spanBuilder.color);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return span;
    }

    /**
     * No values are declared, so this does not restrict callers; any value other than 1 places the
     * icon before the keyword.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Position {
    }

    /**
     * onSpanBind runs once per highlight call that passes the empty checks. onSpanClick runs on
     * each tap of the span.
     */
    public interface HighLightSpanCallback {
        void onSpanClick(View view, Object tag);

        void onSpanBind(Object tag);
    }
}
