/*
 * Turns a primary and an alternate icon URL into either an async decoration or a ready image span
 * for public-screen text. When the alternate URL is empty, the primary URL drives a local icon
 * decoration and a span built from a cached bitmap. Otherwise the alternate URL drives a WebP
 * emoticon decoration, and createImageSpan returns an empty span. Both paths apply the stored left
 * and right margins, which are mutable and read through the getters when each object is created.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.barrage.IBarrageComponent;
import com.duowan.pubscreen.api.IAsyncSpanDecoration;

/**
 * 公屏图标装饰，生成图标Span
 */
public class PubScreenIconDecoration extends BaseBarrageDecoration {
    public final String iconUrl;
    public final String iconUrlAlt;
    public int leftMargin, rightMargin;

    public PubScreenIconDecoration(String iconUrl, String iconUrlAlt, int leftMargin, int rightMargin) {
        this.iconUrl = DecorationUtil.getIconRightUrl(iconUrl);
        this.iconUrlAlt = DecorationUtil.getIconRightUrl(iconUrlAlt);
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;

        // Checks the raw argument, not the normalized field, and reports through crashIfDebug
        // without stopping construction.
        if (TextUtils.isEmpty(iconUrl)) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("imageUrl cannot be empty"));
        }
    }

    @Override
    public IAsyncSpanDecoration createDecoration(Context context) {
        if (TextUtils.isEmpty(iconUrlAlt)) {
            return new LocalIconDecoration(iconUrl, getLeftMargin(), getRightMargin());
        }else {
            return new WebpEmoticonDecoration(iconUrlAlt, getLeftMargin(), getRightMargin());
        }
    }

    @Override
    public ImageSpan createImageSpan(Context context) {
        if (TextUtils.isEmpty(iconUrlAlt)) {
            Bitmap decorationBitmap = ServiceCenter2.getService(IBarrageComponent.class).getPubTextModule().getDecorationBitmap(iconUrl);
            // With no cached bitmap the method falls through to an empty span instead of returning
            // null.
            if (decorationBitmap != null) {
                BitmapMarginSpan iconSpan = new BitmapMarginSpan(context, decorationBitmap);
                iconSpan.setLeftMargin(getLeftMargin());
                iconSpan.setRightMargin(getRightMargin());
                return iconSpan;
            }
        }

        return new EmptyImageSpan();
    }

    @Override
    public int getLeftMargin() {
        return leftMargin;
    }

    @Override
    public int getRightMargin() {
        return rightMargin;
    }
}
