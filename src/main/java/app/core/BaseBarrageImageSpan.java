/*
 * Builds an image span for a barrage item from a decoration bitmap looked up by the subclass's
 * decoration key, adding the item's left and right margins. It falls back to the base span and its
 * asynchronous loading only when no such bitmap is available.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

import com.duowan.kiwi.base.barrage.IBarrageComponent;

/**
 * Describe: Image Span型弹幕 <br/>
 */
public abstract class BaseBarrageImageSpan extends BaseBarrageSpan {
    @Override
    public ImageSpan createSpan(Context context) {
        Bitmap bitmap = getDecorationBitmap2();
        if (null != bitmap) {
            return createBitmapSpan(context, bitmap);
        }
        return super.createSpan(context);
    }

    public ImageSpan createBitmapSpan(Context context, Bitmap bitmap) {
        BitmapMarginSpan span = new BitmapMarginSpan(context, bitmap);
        span.setRightMargin(getRightMargin());
        span.setLeftMargin(getLeftMargin());
        return span;
    }

    /**
     * 获取装饰图标
     */
    public Bitmap getDecorationBitmap2() {
        String key = getDecorationKey();
        return ServiceCenter2.getService(IBarrageComponent.class).getPubTextModule().getDecorationBitmap(key);
    }

    @Override
    public void loadAsyncSpan(Context context, AnimationContext animationContext,
            int superScriptSize, int subScriptSize) {
        // The bitmap is looked up again here instead of being reused from createSpan, so loading
        // is skipped whenever the bitmap is present at this moment.
        if (null != getDecorationBitmap2()) {
            // do not load image if bitmap exist.
            return;
        }
        super.loadAsyncSpan(context, animationContext, superScriptSize, subScriptSize);
    }
}
