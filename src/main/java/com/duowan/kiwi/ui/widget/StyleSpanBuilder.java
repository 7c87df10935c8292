/*
 * Collects text segments in order and turns them into one styled CharSequence. Each segment
 * subclass knows how to render itself as a span, and build() appends them in list order into a
 * SpannableStringBuilder. The add methods return the builder for chaining. String and drawable
 * resources are resolved through the context when added, while RES colors are resolved at build
 * time. build() sets the context to null, so resource-based additions and removeText belong before
 * it.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.duowan.ark.util.KLog;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.CenteredImageSpan2;
import app.core.ListUtils;

/**
 * Builds a CharSequence from colored text, styled text and drawable segments.
 */
public final class StyleSpanBuilder {
    /**
     * Resolves strings, drawables and RES colours; set to null by build.
     */
    public @Nullable Context context;

    /**
     * Segments in output order; removeSpan and removeText address them by position.
     */
    public List<TextSegment> spans = new ArrayList<>(3);

    /**
     * Base segment; text holds the raw string that the subclasses style.
     */
    public abstract static class TextSegment {
        public String text;

        public TextSegment(String text) {
            this.text = text;
        }

        public abstract CharSequence buildSpan(Context context);
    }

    public static class PlainText extends TextSegment {
        /**
         * Hides the base text field, which is left null, so styling already present in the
         * CharSequence passes through untouched.
         */
        public CharSequence text;

        public PlainText(CharSequence text) {
            super(null);
            this.text = text;
        }

        @Override
        public CharSequence buildSpan(Context context) {
            return text;
        }
    }

    public static class ColorText extends TextSegment {
        public int color;
        /**
         * Chooses whether color is a literal ARGB value or a colour resource id.
         */
        public ColorType colorType;

        public ColorText(String text, int color) {
            this(text, color, ColorType.CONTENT);
        }

        public ColorText(String text, int color, ColorType colorType) {
            super(text);
            this.color = color;
            this.colorType = colorType;
        }

        @Override
        public CharSequence buildSpan(Context context) {
            SpannableString spannableString = new SpannableString(text);
            // A resource colour is looked up only now, with the context given to build.
            int realColor = colorType == ColorType.RES
                    ? ContextCompat.getColor(context, color)
                    : color;
            // One foreground span covering the whole string.
            spannableString.setSpan(new ForegroundColorSpan(realColor), 0,
                    text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        public enum ColorType {
            /**
             * 表示color 是资源
             */
            RES,
            /**
             * 表示color 是内容
             */
            CONTENT
        }
    }

    /**
     * A single space character acts as the placeholder that carries the image, plus an optional
     * click span over the same character.
     */
    public static class DrawableText extends TextSegment {
        public final Drawable drawable;
        @Nullable public final ClickableSpan clickSpan;

        public DrawableText(Drawable drawable, @Nullable ClickableSpan clickSpan) {
            super(" ");
            this.drawable = drawable;
            this.clickSpan = clickSpan;
        }

        @Override
        public CharSequence buildSpan(Context context) {
            SpannableString spannableString = new SpannableString(text);
            // The click span goes on first and the image span second, both over the one space.
            if (null != clickSpan) {
                spannableString.setSpan(clickSpan, 0,
                        text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            spannableString.setSpan(new CenteredImageSpan2(drawable), 0,
                    text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    /**
     * @param context context used to resolve resources
     */
    public StyleSpanBuilder(Context context) {
        this.context = context;
    }

    /**
     * 使用字符串资源添加指定颜色的文字span
     * @param stringRes stringRes
     * @param color color
     * @return StyleSpanBuilder
     */
    public StyleSpanBuilder addStringResWithColor(int stringRes, int color) {
        // The string is resolved immediately, using the context.
        addColorText(context.getString(stringRes), color);
        return this;
    }

    /**
     * add {@link android.text.Spanned} to end
     * @param spannedText content
     * @return StyleSpanBuilder
     */
    public StyleSpanBuilder addPlainText(CharSequence spannedText) {
        ListUtils.add(spans, new PlainText(spannedText));
        return this;
    }

    /**
     * add {@link android.text.Spanned} to end
     * @param s string content
     * @param color color
     * @return StyleSpanBuilder
     */
    public StyleSpanBuilder addColorText(String s, int color) {
        ListUtils.add(spans, new ColorText(s, color));
        return this;
    }

    /**
     * add {@link android.text.Spanned} to end
     * @param s string value
     * @param spanStyle span
     * @return StyleSpanBuilder
     */
    public StyleSpanBuilder addStyledText(String s, CharacterStyle spanStyle) {
        // The styled text is stored as PlainText so its span is appended as-is at build time.
        addPlainText(createSpan(s, spanStyle));
        return this;
    }

    /**
     * 使用“空格位置”作为一个Drawable的占位
     * 添加非点击空格带指定图片的span， 适合便捷的绘图，
     * 更复杂的情况请使用 addSizedDrawable(drawableId, realWidth, realHeight)
     * @param drawableId
     * @return StyleSpanBuilder
     */
    public StyleSpanBuilder addDrawable(int drawableId) {
        // -1 for both sizes makes loadDrawable use the intrinsic size.
        return addSizedDrawable(drawableId,-1,-1);
    }

    /**
     * 使用“空格位置”作为一个Drawable的占位
     * 添加非点击空格带指定大小图片的span，
     * @param drawableId
     * @param realWidth
     * @param realHeight
     * @return StyleSpanBuilder
     */
    public StyleSpanBuilder addSizedDrawable(int drawableId, int realWidth,int realHeight) {
        return addClickableDrawable(drawableId, realWidth, realHeight, null);
    }

    /**
     * 使用“空格位置”作为一个Drawable的占位
     * 添加可点击空格带指定大小和点击事件处理的图片的span，
     * @param drawableId
     * @param realWidth
     * @param realHeight
     * @param clickSpan 点击事件处理handle，如果传 null 代表出图片不可点击。
     * @return StyleSpanBuilder
     */
    public StyleSpanBuilder addClickableDrawable(int drawableId, int realWidth, int realHeight,
                                                 ClickableSpan clickSpan) {
        // The drawable is loaded and given bounds now, before build clears the context.
        return addDrawableSpan(loadDrawable(drawableId, realWidth, realHeight), clickSpan);
    }

    /**
     * 使用“空格位置”作为一个Drawable的占位
     * 添加可点击空格带指定图片和点击事件处理的span，
     * @param drawable
     * @param clickSpan 点击事件处理handle
     * @return StyleSpanBuilder
     */
    public StyleSpanBuilder addDrawableSpan(Drawable drawable, ClickableSpan clickSpan) {
        ListUtils.add(spans, new DrawableText(drawable, clickSpan));
        return this;
    }

    /**
     * 添加一个空格
     * @return StyleSpanBuilder
     */
    public StyleSpanBuilder addSpace() {
        // Colour 0 in CONTENT mode is fully transparent ARGB; only the space matters.
        ListUtils.add(spans, new ColorText(" ", 0));
        return this;
    }

    /**
     * 使用colorRes作为color添加文字span
     * @param stringRes stringRes
     * @param colorRes colorRes
     * @return StyleSpanBuilder
     */
    public StyleSpanBuilder addStringResWithColorRes(int stringRes, int colorRes) {
        addColorResText(context.getString(stringRes), colorRes);
        return this;
    }

    /**
     * 使用colorRes作为color添加文字span
     * @param s string
     * @param colorRes color
     * @return StyleSpanBuilder
     */
    public StyleSpanBuilder addColorResText(String s, int colorRes) {
        ListUtils.add(spans, new ColorText(s, colorRes, ColorText.ColorType.RES));
        return this;
    }


    /**
     * Every segment is rebuilt from its current fields, so edits made by removeText show up here.
     */
    public CharSequence build() {
        SpannableStringBuilder spannedStringBuilder = new SpannableStringBuilder();
        for (TextSegment span : spans) {
            spannedStringBuilder.append(span.buildSpan(context));
        }

        // Drops the context reference once the result exists.
        context = null;
        return spannedStringBuilder;
    }

    /**
     * Bounds are needed for the image span to measure and draw. Both sizes must be positive: (48,
     * -1) falls back to the intrinsic size.
     */
    public final Drawable loadDrawable(int resId, int realWidth, int realHeight) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (realWidth > 0  && realHeight > 0) {
            drawable.setBounds(0, 0, realWidth, realHeight);
        } else {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * Removes the segment at this position through ListUtils.
     */
    public StyleSpanBuilder removeSpan(int spanId) {
        ListUtils.remove(spans, spanId);
        return this;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public StyleSpanBuilder removeText(int index, String text) {
        //确保span id 匹配，而且删除的文字是本span的构成
        TextSegment span = ListUtils.get(spans, index, null);
        if (span != null ) {
            int swapIndex = index + 1;
            // Building needs the context for RES colours, so this runs before build.
            CharSequence textOfSpan = span.buildSpan(context);
            if (!text.contentEquals(textOfSpan)) {
                if (span instanceof ColorText) {
                    span.text = span.text.subSequence(text.length(),textOfSpan.length()).toString();
                }
            } else {
                removeSpan(swapIndex);
                removeSpan(index);
            }
        }
        return this;
    }

    /**
     * Reads the list as alternating colour and text entries: ["#FF0000","Hi","bad","!"] gives red
     * "Hi" and black "!". A trailing unpaired entry is skipped; null or empty returns null.
     */
    public static CharSequence constructArrays(Context context, @Nullable List<String> array) {
        if (array == null || array.isEmpty()) {
            return null;
        } else {
            StyleSpanBuilder builder = new StyleSpanBuilder(context);
            for (int i = 1; i < array.size(); i += 2) {
                String color = ListUtils.get(array, i - 1, "");
                String str = ListUtils.get(array, i, "");
                builder.addColorText(str, parseColorSafe(color));
            }
            return builder.build();
        }
    }

    /**
     * Falls back to black and logs when Color.parseColor rejects the string.
     */
    public static int parseColorSafe(String color) {
        int intColor = Color.BLACK;
        try {
            intColor = Color.parseColor(color);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            KLog.error("ColorSpanBuilder", "safeParseColor Error");
        }
        return intColor;
    }


    /**
     * Applies one style span across the whole key.
     */
    public static SpannableString createSpan(@NotNull String key, CharacterStyle spanStyle) {
        SpannableString spannableString = new SpannableString(key);
        spannableString.setSpan(spanStyle, 0, key.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
