/*
 * Static helpers that build styled text for message rows: colored and bold spans, clickable name
 * spans, and inline images placed over placeholder characters. Display strings are loaded from
 * ArkValue.gContext when the class initializes, so that context must be set before any member is
 * first used. Image helpers size drawables through setDrawableBoundsKeepRatio, which caps only
 * height and scales width by the aspect ratio. loadImageSpan works asynchronously: when the load
 * finishes, it patches the given builder and sets it on the view again.
 */
package com.dallevex.messageboard.helper;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.live.utils.image.ImageLoaderListener;

import app.core.BitmapCache2;
import app.core.CenterImageSpan;
import app.core.FallbackValues;
import app.core.ImageLoader2;
import app.core.NobleResources;
import app.core.TextUtil;
import app.core.UserClickEvent;

public class MessageBindHelper {
    /**
     * Resolved once, when the class loads.
     */
    public static final String TEXT_ONE = ArkValue.gContext.getString(2131823515);
    public static final String TEXT_TWO = ArkValue.gContext.getString(2131823598);
    public static final String TEXT_THREE = ArkValue.gContext.getString(2131823161);
    public static final String TEXT_FOUR = ArkValue.gContext.getString(2131822543);

    public static final int COLOR_BLUE = Color.argb(255, 135, 220, 255);
    public static final int COLOR_YELLOW = Color.argb(255, 252, 235, 161);
    /**
     * The translucent variants keep the same RGB channels with alpha 204, which is 80% of 255.
     */
    public static final int COLOR_BLUE_TRANSLUCENT = Color.argb(204, 135, 220, 255);
    public static final int COLOR_YELLOW_TRANSLUCENT = Color.argb(204, 252, 235, 161);
    public static final int COLOR_ORANGE = Color.argb(255, 255, 157, 31);
    public static final int COLOR_ORANGE_TRANSLUCENT = Color.argb(204, 255, 157, 31);
    public static final int COLOR_PEACH = Color.argb(255, 255, 199, 136);
    public static final int COLOR_PEACH_TRANSLUCENT = Color.argb(204, 255, 199, 136);
    public static final int COLOR_PINK = Color.argb(255, 255, 199, 201);
    public static final int COLOR_PINK_TRANSLUCENT = Color.argb(204, 255, 199, 201);
    public static final int COLOR_SKY = Color.argb(255, 135, 220, 255);
    public static final int COLOR_SKY_TRANSLUCENT = Color.argb(204, 135, 220, 255);

    static {
        Color.argb(255, 255, 152, 19);
    }

    public static final int COLOR_GOLD = Color.argb(255, 252, 232, 145);
    public static final int COLOR_RED = Color.argb(255, 255, 76, 102);
    public static final int COLOR_ROSE = Color.argb(255, 238, 40, 115);
    public static final int COLOR_ROSE_TRANSLUCENT = Color.argb(204, 238, 40, 115);
    public static final int COLOR_AMBER = Color.argb(255, 240, 173, 96);

    /**
     * The characters start..end in builder must already be present as placeholders, since the span
     * replaces them with a size-by-size image. Both success and failure set the whole builder on
     * the view again.
     */
    public static void loadImageSpan(final TextView view, final String url, final SpannableStringBuilder builder, final int size, final int start, final int end) {
        ImageLoader2.loadBitmap(ArkValue.gContext, url, new ImageLoaderListener<Bitmap>() {
            @Override
            public void onLoadSuccess(Bitmap resource) {
                if (view == null) {
                    return;
                }
                // Success and failure both leave the image span in place, so the placeholder is
                // always covered.
                BitmapDrawable drawable = new BitmapDrawable(resource);
                drawable.setBounds(0, 0, size, size);
                CenterImageSpan span = new CenterImageSpan(drawable);
                builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                view.setText(builder);
            }

            @Override
            public void onFail() {
                if (view == null) {
                    return;
                }
                // On failure, a bundled drawable of the same size is used instead of the loaded
                // bitmap.
                Drawable failDrawable = ArkValue.gContext.getDrawable(2131233535);
                failDrawable.setBounds(0, 0, size, size);
                CenterImageSpan span = new CenterImageSpan(failDrawable);
                builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                view.setText(builder);
                L.info("bindDrawSpannable", "load image fall url: " + url);
            }
        });
    }

    /**
     * Clicking posts userClickEvent through ArkUtils.call.
     */
    public static SpannableString makeClickableSpan(String value, int color, int startPosition, int endPosition, final UserClickEvent userClickEvent) {
        SpannableString spanString = new SpannableString(value);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ArkUtils.call(userClickEvent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        };
        spanString.setSpan(span, startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spanString.setSpan(colorSpan, startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * The image replaces characters start..end of value; the drawable's bounds must already be set
     * by the caller.
     */
    public static SpannableString makeDrawableSpan(String value, Drawable drawable, int start, int end) {
        SpannableString spanString = new SpannableString(value);
        CenterImageSpan span = new CenterImageSpan(drawable);
        spanString.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public static SpannableString makeBoldColorText(int color, String text) {
        // Null or empty text becomes "", so both spans cover the empty range 0..0.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        SpannableString spanString = new SpannableString(text);
        spanString.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }

    public static void setDrawableBounds(Drawable drawable, int bitmapWidth, int bitmapHeight) {
        setDrawableBoundsKeepRatio(drawable, bitmapWidth, bitmapHeight, false);
    }

    /**
     * Scaling happens only when both limits are nonzero and either the icon is taller than the
     * limit or keepRatio is set. Then the height becomes the limit and the width keeps the aspect
     * ratio; otherwise the intrinsic size is used. Example: intrinsic 60x30 with limits 40x20
     * gives a ratio of 2.0, so the bounds are 40x20. The width limit is never applied to the width
     * itself, so 100x20 with keepRatio and limits 40x10 gives 50x10.
     */
    public static void setDrawableBoundsKeepRatio(Drawable drawable, int bitmapWidth, int bitmapHeight, boolean keepRatio) {

        int iconMaxWidth = bitmapWidth;
        int iconMaxHeight = bitmapHeight;

        int iconWidth = drawable.getIntrinsicWidth();
        int iconHeight = drawable.getIntrinsicHeight();
        if (iconMaxWidth != 0 && iconMaxHeight != 0 && (iconHeight > iconMaxHeight || keepRatio)) {
            // The height divisor goes through FallbackValues.orDefaultInt with 1 as its default.
            float width = iconWidth * 1.0f / FallbackValues.orDefaultInt(iconHeight, 1);
            iconWidth = (int) (iconMaxHeight * width);
            iconHeight = iconMaxHeight;
        }

        drawable.setBounds(0, 0, iconWidth, iconHeight);
    }

    public static void setBitmapSpan(SpannableString span, Bitmap bitmap, int start, int end, int width, int height) {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(ArkValue.gContext.getResources(), bitmap);
        // Without keepRatio, the bitmap is scaled only when it is taller than height.
        MessageBindHelper.setDrawableBounds(bitmapDrawable, width, height);
        CenterImageSpan imageSpan = new CenterImageSpan(bitmapDrawable);
        span.setSpan(imageSpan, start, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    @Nullable
    public static Drawable getNobleIconDrawable(int nobleLevel) {
        Drawable drawable = null;
        int resId = NobleResources.getNobleIconResId(nobleLevel);
        // A resource id that is not positive means no icon, and the method returns null.
        if (resId > 0) {
            drawable = ArkValue.gContext.getResources().getDrawable(resId);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }
        return drawable;
    }

    /**
     * All of text is covered by a single image span, so text acts only as placeholder characters.
     */
    public static void appendBitmapText(SpannableStringBuilder ssb, String text, int resId, int width, int height) {
        Bitmap mBitmap = BitmapCache2.getInstance().loadBitmap(resId);
        SpannableString mSpannableString = new SpannableString(text);
        MessageBindHelper.setBitmapSpan(mSpannableString, mBitmap, 0, text.length(), width, height);
        ssb.append(mSpannableString);
    }

    public static void setColorAndBold(SpannableString spanString, int color, int startPosition, int endPosition) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // INCLUSIVE_INCLUSIVE makes text inserted at either edge of the range take on the same
        // color and bold style.
        spanString.setSpan(colorSpan, startPosition, endPosition, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), startPosition, endPosition, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    public static String shortenText(String string) {
        // Delegates to TextUtil.ellipsize with a fixed limit of 8.
        return TextUtil.ellipsize(string, 8);
    }

}
