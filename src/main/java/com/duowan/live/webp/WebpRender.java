/*
 * Paints animation frames on a surface from its own thread: run() pulls frames from the decoder,
 * converts each to a bitmap and draws it scaled to the given size until close() clears mRunning.
 * While paused, frames are still pulled but not drawn. mIsCanvasOpened gates drawing, and
 * mSynchObj keeps cleanScreen() from interleaving with a frame being painted.
 */
package com.duowan.live.webp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.Log;
import android.view.SurfaceHolder;

import com.dallevex.webp.WebpFrameData;

import java.util.concurrent.atomic.AtomicBoolean;

public class WebpRender extends Thread {

    public static final String TAG = "WebpRender";
    public WebpDecoder mWebpDecoder;
    public SurfaceHolder mSurfaceHolder;
    public int mHeight;
    public int mWidth;
    public boolean isPause;
    public java.util.concurrent.atomic.AtomicBoolean mIsCanvasOpened;
    public AtomicBoolean mRunning;
    public Object mSynchObj;

    /**
     * The parameter order is height then width; together they bound the destination rectangle used
     * for every frame.
     */
    public WebpRender(WebpDecoder decoder, SurfaceHolder surfaceHolder, int height, int width) {
        mHeight = 0;
        mWidth = 0;
        isPause = false;
        mIsCanvasOpened = new AtomicBoolean(true);
        mRunning = new AtomicBoolean(true);
        mSynchObj = new Object();

        this.mWebpDecoder = decoder;
        this.mSurfaceHolder = surfaceHolder;
        this.mHeight = height;
        this.mWidth = width;
    }

    /**
     * Stops further frames from being drawn (until openCanvas) before wiping the surface to
     * transparent; returns quietly once run() has released the holder.
     */
    public void cleanScreen() {
        mIsCanvasOpened.set(false);
        synchronized(this.mSynchObj) {
            SurfaceHolder holder = this.mSurfaceHolder;
            if (holder == null) {
                return;
            }
            Canvas canvas = holder.lockCanvas();
            if(canvas != null) {
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    public void close() {
        this.mRunning.set(false);
    }

    public void onPause() {
        this.isPause = true;
    }

    public void onResume() {
        this.isPause = false;
    }

    public void openCanvas() {
        this.mIsCanvasOpened.set(true);
    }

    @Override
    public void run() {
        try {
            while (this.mRunning.get()) {
                WebpFrameData frameData = this.mWebpDecoder.getFrameData();
                // Checked again after fetching so a close() that arrived while the frame was being
                // obtained ends the thread without drawing it.
                if (!this.mRunning.get()) {
                    return;
                }
                if (!this.isPause && frameData != null) {
                    frameData.mImageHeight = frameData.mFrameHeight;
                    frameData.mImageWidth  = frameData.mFrameWidth;
                    Bitmap bitmap = WebpUtils.generateWebpFrameBitmap(frameData);
                    if (bitmap == null) {
                        return;
                    }

                    synchronized(this.mSynchObj) {
                        if(this.mIsCanvasOpened.get()) {
                            Canvas canvas = this.mSurfaceHolder.lockCanvas();
                            // A null canvas ends the thread; finally then releases the decoder and
                            // holder references.
                            if(canvas == null) {
                                return;
                            }
                            try {
                                // Clearing first means transparent parts of this frame don't keep
                                // the previous frame's pixels.
                                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                                // A null source rect takes the whole bitmap, stretched to mWidth x
                                // mHeight; e.g. a 200x100 frame drawn into 400x400 is scaled 2x
                                // across and 4x down.
                                canvas.drawBitmap(bitmap, null, new Rect(0, 0, this.mWidth, this.mHeight), null);
                            } finally {
                                // Every successful lockCanvas must be paired with this post, so it
                                // sits in finally to run even if drawing throws.
                                this.mSurfaceHolder.unlockCanvasAndPost(canvas);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "webpRender thread exception");
            // catch runs before finally, so the holder is still set here and the surface can be
            // wiped before the references are dropped.
            cleanScreen();
            this.mWebpDecoder.closeDecoder();
            Log.e(TAG, String.valueOf(e.getMessage()));
        } finally {
            this.mSurfaceHolder = null;
            this.mWebpDecoder = null;
        }
    }
}
