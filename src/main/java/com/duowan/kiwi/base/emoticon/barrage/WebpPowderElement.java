/*
 * Plays an animated WebP file as a PowderElement, drawing frames through a WebpBitmapProvider. The
 * element registers itself with an optional CloseableCleaner. start loads the normalized path into
 * a DraweeHolder and attaches it. Once Fresco reports an AnimatedDrawable2 as the final image, the
 * provider receives it and begins caching frames. close clears the provider's drawable, which
 * stops caching and drops cached frames, and then detaches and releases the holder.
 */
package com.duowan.kiwi.base.emoticon.barrage;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.close.CloseableCleaner;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.image.ImageInfo;

import java.io.Closeable;
import java.io.IOException;

import app.core.DraweeHelper;
import app.core.UriUtils;

public class WebpPowderElement extends PowderElement implements Closeable {

    public static final String TAG = "WebpPowderElement";

    /**
     * Set by start and nulled by close; the image listener checks it so results arriving after
     * close are ignored.
     */
    public DraweeHolder<?> draweeHolder;

    public final String mWebpPath;

    public WebpPowderElement(String key, Rect viewBoundRect, String webpPath, Bitmap staticBitmap, @Nullable CloseableCleaner closeableCleaner) {
        // The element key doubles as the provider's WebP name, which that provider logs.
        this(key, viewBoundRect.left, viewBoundRect.top, viewBoundRect.width(), viewBoundRect.height(), webpPath, new WebpBitmapProvider(key, staticBitmap), closeableCleaner);
    }

    /**
     * 将具有 webp 功能的 {@link PowderElement} 加载到 xPx，yPx，widthPx，heightPx 位置上
     *
     * @param key              PowderElement 唯一 Key
     * @param xPx              起始位置，从左边开始计算
     * @param yPx              起始位置，从上边开始计算
     * @param widthPx          控件宽
     * @param heightPx         控件高
     * @param webpPath         对应 webp 的文件路径
     * @param webpBitmapProvider WebpBitmapProvider
     */
    public WebpPowderElement(String key, int xPx, int yPx, int widthPx, int heightPx, String webpPath, WebpBitmapProvider webpBitmapProvider, @Nullable CloseableCleaner closeableCleaner) {
        super(key, xPx, yPx, widthPx, heightPx, webpBitmapProvider);
        mWebpPath = webpPath;
        // Registration lets the cleaner close this element later; without a cleaner, the only
        // record is this log line.
        if (closeableCleaner != null) {
            closeableCleaner.add(this);
        } else {
            KLog.info(TAG, "closeableCleaner is null, name: %s, mWebpPath: %s", key, webpPath);
        }
    }

    public void startDefault() {
        start(null);
    }

    @Override
    public void close() throws IOException {
        // bitmapProvider is inherited from PowderElement, so the type is checked before the
        // drawable is cleared.
        if (bitmapProvider instanceof WebpBitmapProvider) {
            ((WebpBitmapProvider) bitmapProvider).setAnimatedDrawable2(null);
        }
        if (draweeHolder != null) {
            draweeHolder.onDetach();
            draweeHolder = null;
        }
    }

    public void start(RoundingParams roundingParams) {
        String realWebpPath = UriUtils.normalizeUri(mWebpPath);
        // An empty path after normalization leaves draweeHolder unset, and the provider keeps
        // showing the static bitmap.
        if (TextUtils.isEmpty(realWebpPath)) {
            KLog.error(TAG, "start, mWebpPath is empty");
            return;
        }
        draweeHolder = DraweeHelper.prepareDraweeHolder(BaseApp.gContext, realWebpPath, roundingParams, false);
        DraweeController controller = draweeHolder.getController();
        // The listener can only be added to an AbstractDraweeController; with another controller
        // the animation never reaches the provider.
        if (controller instanceof AbstractDraweeController) {
            AbstractDraweeController abstractDraweeController = (AbstractDraweeController) controller;
            abstractDraweeController.addControllerListener(new BaseControllerListener<ImageInfo>() {

                @Override
                public void onFailure(String id, Throwable throwable) {
                    KLog.error(TAG, "onFailure, mWebpPath: " + mWebpPath, throwable);
                }

                @Override
                public void onFinalImageSet(
                        String id,
                        @Nullable ImageInfo imageInfo,
                        @Nullable Animatable animatable) {
                    // Only an AnimatedDrawable2 carries the frame timing the provider reads, and a
                    // null holder means close already ran.
                    if (animatable instanceof AnimatedDrawable2 && getDraweeHolder(WebpPowderElement.this) != null && (bitmapProvider instanceof WebpBitmapProvider)) {
                        ((WebpBitmapProvider) bitmapProvider).setAnimatedDrawable2((AnimatedDrawable2) animatable);
                    }
                }
            });
        }
        // Attaching the holder attaches its controller, which starts loading the image.
        draweeHolder.onAttach();
    }

    public static DraweeHolder getDraweeHolder(WebpPowderElement powderElement) {
        return powderElement.draweeHolder;
    }

}
