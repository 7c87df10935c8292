/*
 * A render thread that repeatedly takes a frame from WebpDecoder.getFrameData, turns it into a
 * Bitmap with WebpUtils.generateWebpFrameBitmap, and draws it stretched to mWidth by mHeight on
 * the surface. Other threads steer it through flags: close ends the loop, onPause and onResume
 * turn drawing off and on, and cleanScreen blanks the surface and stops drawing until openCanvas
 * is called. The lock mSynchObj keeps drawing and clearing from using the surface at the same
 * time.
 */
package com.duowan.kiwi.webp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.Log;
import android.view.SurfaceHolder;

import com.duowan.ark.util.KLog;

import java.util.concurrent.atomic.AtomicBoolean;

public class WebpRender extends Thread {

    public static final String TAG = "WebpRender";
    public int mWidth = 0;
    public int mHeight = 0;
    public boolean isPause = false;
    public WebpDecoder mWebpDecoder;
    public SurfaceHolder mSurfaceHolder;
    /**
     * Gates drawing in run: cleanScreen clears it and openCanvas sets it.
     */
    public AtomicBoolean mIsCanvasOpened = new AtomicBoolean(true);
    public AtomicBoolean mRunning = new AtomicBoolean(true);

    /**
     * Both run and cleanScreen lock the canvas inside this monitor, so the two never hold the
     * surface canvas at once.
     */
    public Object mSynchObj = new Object();

    /**
     * Height comes before width in the parameters, the reverse of the field order.
     */
    public WebpRender(WebpDecoder webpDecoder, SurfaceHolder surfaceHolder, int height, int width) {
        this.mWebpDecoder = webpDecoder;
        this.mSurfaceHolder = surfaceHolder;
        this.mHeight = height;
        this.mWidth = width;
    }

    public void cleanScreen() {
        // The flag is cleared before taking the lock, so once the loop gets the lock it sees the
        // canvas closed and does not draw over the cleared surface.
        mIsCanvasOpened.set(false);
        synchronized (mSynchObj) {
            SurfaceHolder holder = mSurfaceHolder;
            // The holder is null after run has finished, because its finally block drops the
            // reference.
            if (holder == null) {
                return;
            }
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    public void close() {
        // The loop checks this flag at the top and again right after getFrameData returns, so a
        // close during a fetch stops the loop before anything is drawn.
        mRunning.set(false);
    }

    public void onPause() {
        isPause = true;
    }

    public void onResume() {
        isPause = false;
    }

    public void openCanvas() {
        mIsCanvasOpened.set(true);
    }

    @Override
    public void run() {
        try {
            while (true) {
                if (!mRunning.get()) {
                    break;
                }
                WebpFrameData frameData = mWebpDecoder.getFrameData();
                if (!mRunning.get())
                    return;
                // While paused, frames are still fetched but then dropped. A null frame draws
                // nothing, and the loop simply asks again.
                if (!isPause && frameData != null) {
                    frameData.mImageHeight = frameData.mFrameHeight;
                    frameData.mImageWidth = frameData.mFrameWidth;
                    Bitmap bitmap = WebpUtils.generateWebpFrameBitmap(frameData);
                    // A null bitmap, or a null canvas below, ends the thread through return, and
                    // the finally block still clears the references.
                    if (bitmap == null)
                        return;
                    synchronized (mSynchObj) {
                        if (mIsCanvasOpened.get()) {
                            Canvas canvas = mSurfaceHolder.lockCanvas();
                            if (canvas == null)
                                return;
                            try {
                                //先清空之前的图片，再画新的。
                                canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);

                                //去掉图像锯齿
                                PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                                canvas.setDrawFilter(pfd);

                                // The whole bitmap is scaled into the view size; for example, a
                                // 100x100 frame with mWidth 200 and mHeight 150 is stretched to
                                // 200x150.
                                canvas.drawBitmap(bitmap, null, new Rect(0, 0, mWidth, mHeight), null);

                            } finally {
                                // Unlocking in finally posts the canvas even if drawing throws, so
                                // the surface is never left locked.
                                mSurfaceHolder.unlockCanvasAndPost(canvas);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "webpRender thread exception");
            // On any exception the surface is blanked, which also closes the canvas gate, and then
            // the decoder is closed.
            cleanScreen();
            mWebpDecoder.closeDecoder();
            KLog.error(TAG, e.getMessage());
        } finally {
            // After these references are dropped, cleanScreen returns at once, and the thread
            // cannot be restarted with its old decoder.
            mWebpDecoder = null;
            mSurfaceHolder = null;
        }
    }
}
