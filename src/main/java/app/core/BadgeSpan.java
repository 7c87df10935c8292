/*
 * Wraps a BadgeInfo with an image path and margins so that a badge image can be shown as a span in
 * text. Both span factory overrides go through createBadgeSpan, which builds a BadgeImageSpan that
 * carries the margins and the badge info. loadAsyncSpan uses an already loaded bitmap directly and
 * otherwise leaves loading to BaseSpan.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.annotation.Nullable;

import com.duowan.HUYA.BadgeInfo;

public class BadgeSpan extends BaseSpan {

    public final BadgeInfo badgeInfo;

    public BadgeSpan(BadgeInfo badgeInfo, @Nullable String imagePath, int leftMargin, int rightMargin) {
        super(imagePath, leftMargin, rightMargin);
        this.badgeInfo = badgeInfo;
    }

    @Override
    public ImageSpan createImageSpan(Context context, Bitmap bitmap) {
        return createBadgeSpan(context, bitmap);
    }

    @Override
    public ImageSpan createSpan(Context context, Bitmap bitmap) {
        return createBadgeSpan(context, bitmap);
    }

    public final ImageSpan createBadgeSpan(Context context, Bitmap bitmap) {
        BadgeImageSpan imageSpan = new BadgeImageSpan(context, bitmap);
        imageSpan.setLeftMargin(getLeftMargin());
        imageSpan.setRightMargin(getRightMargin());
        imageSpan.setBadgeInfo(badgeInfo);
        return imageSpan;
    }

    @Override
    public void loadAsyncSpan(Context context, AnimationContext animationContext, int spannableStart, int spannableEnd) {
        Bitmap bitmap = getLoadedBitmap();
        if (bitmap == null) {
            super.loadAsyncSpan(context, animationContext, spannableStart, spannableEnd);
        } else {
            ImageSpan span = createImageSpan(context, bitmap);
            // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the span's start fall inside the
            // span, while text inserted at its end stays outside.
            animationContext.applySpan(span, spannableStart, spannableEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }
}
