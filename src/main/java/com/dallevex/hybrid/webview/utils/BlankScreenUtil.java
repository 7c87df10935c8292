/*
 * Decides whether a view looks blank by drawing it into a bitmap scaled to 30 percent and checking
 * whether sampled pixels share one RGB color. isBlankScreen runs the drawing through
 * ThreadUtils.runOnMainThread and blocks the calling thread on a latch until it finishes. A null
 * bitmap, from a null or zero-sized view or a drawing error, counts as not blank.
 */
package com.dallevex.hybrid.webview.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.duowan.ark.util.thread.ThreadUtils;

import java.util.concurrent.CountDownLatch;

/**
 * 判断页面是否为白屏
 */
public class BlankScreenUtil {

    /**
     * 每隔 8 个像素取样，判断 Bitmap 颜色是否一致
     */
    private boolean isBitmapSingleColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Integer lastColor = null;
        // Samples every 8th column and row; a 324x720 bitmap gives 41 by 90 samples. Alpha is
        // ignored, so pixels differing only in transparency count as one color.
        for (int x = 0; x < width; x += 8) {
            for (int y = 0; y < height; y += 8) {
                int color = bitmap.getPixel(x, y);
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);
                // The first sampled pixel sets the reference color.
                if (lastColor == null) {
                    lastColor = color;
                }
                if (lastColor != null &&
                        (red != Color.red(lastColor)
                                || green != Color.green(lastColor)
                                || blue != Color.blue(lastColor))) {
                    return false;
                }

            }
        }
        return true;
    }


    /**
     * 将页面渲染成Bitmap，用于后续判断是否为白屏
     *
     * @param view
     * @param factor 缩放比例
     * @return view 为空或尺寸为 0 时返回 null
     */
    public Bitmap getBitmapFromView(View view, float factor) {
        if (null != view && view.getWidth() > 0 && view.getHeight() > 0) {
            // Sizes are truncated: a 1080x2400 view at factor 0.3 gives a 324x720 bitmap, and
            // canvas.scale fits the whole view into it. A view under 4 pixels wide truncates to 0,
            // which Bitmap.createBitmap rejects with an exception.
            Bitmap bitmap = Bitmap.createBitmap((int) (view.getWidth() * factor),
                    (int) (view.getHeight() * factor), Bitmap.Config.ARGB_8888);
            if (null != bitmap) {
                Canvas canvas = new Canvas(bitmap);
                canvas.scale(factor, factor);
                view.draw(canvas);
                return bitmap;
            }
        }
        return null;
    }


    /**
     * 判断页面是否为白屏，在主线程截图并等待完成
     */
    public boolean isBlankScreen(final View webView) {
        // The one-element array lets the Runnable hand back its result. CountDownLatch guarantees
        // that the write before countDown is visible after await returns.
        final Bitmap[] bitmap = new Bitmap[1];
        final CountDownLatch latch = new CountDownLatch(1);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    bitmap[0] = getBitmapFromView(webView, 0.3f);
                } catch (Exception e) {
                    WebLog.error("BlankScreenUtil", "get Bitmap From View error: " + e.getMessage());
                    e.printStackTrace();
                } finally {
                    // Counting down in finally releases the waiting thread even when drawing
                    // throws.
                    latch.countDown();
                }
            }
        });
        try {
            // Waits with no timeout. If interrupted, it goes on with whatever bitmap[0] holds, and
            // a null there yields false.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


        if (bitmap[0] != null && isBitmapSingleColor(bitmap[0])) {
            return true;
        }

        return false;
    }


    public boolean isViewSizeZero(View webView) {
        if (webView == null) {
            return true;
        } else if (webView.getWidth() == 0 || webView.getHeight() == 0) {
            return true;
        } else {
            return false;
        }
    }
}
