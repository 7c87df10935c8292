/*
 * Draws one bitmap over a black background on a SurfaceView, using a dedicated handler thread;
 * subclasses change the picture by overriding getBitmap. The surface callbacks drive the
 * lifecycle. surfaceCreated enables drawing and starts the thread. surfaceChanged stores the size
 * in mRect and queues a draw. surfaceDestroyed drops queued messages, disables drawing and quits
 * the looper. Each draw message fetches the bitmap, locks the canvas, and fits or crops the bitmap
 * by display style. It then reports to the live controller through setSuccessPauseShow whether a
 * frame was shown. Drawing and syncPost hold the same monitor, so a posted runnable never runs in
 * the middle of a draw.
 */
package com.duowan.kiwi.floatingvideo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.api.VRStyle;
import com.duowan.kiwi.videoplayer.util.MediaPlayerConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import app.core.MathUtils2;
import app.core.ServiceCenter2;

public class GLOnlyVoiceBgView extends SurfaceView implements SurfaceHolder.Callback {

    public static final String TAG = GLOnlyVoiceBgView.class.getName();

    public Bitmap mBitmap;
    public Paint  mPaint;
    public SurfaceHolder mHolder;

    /**
     * Destination area: left and top stay 0, and right and bottom are set to the surface width and
     * height in surfaceChanged.
     */
    public Rect mRect = new Rect();
    public Handler mHandler;
    /**
     * Checked inside each draw message; once false (after surfaceDestroyed or resetDrawFlag),
     * queued messages do nothing.
     */
    public AtomicBoolean mDrawFlag = new AtomicBoolean(true);

    public GLOnlyVoiceBgView(Context context) {
        super(context);
        initView();
    }

    public GLOnlyVoiceBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GLOnlyVoiceBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Creates a new thread on each call; surfaceCreated calls it once per surface, after clearing
     * the previous handler's messages.
     */
    public final void initDrawThread() {
        mHandler = ThreadUtils.newThreadHandler("GLOnlyVoiceBgView", new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Holds the view's monitor for the whole draw, which serializes draws with
                // syncPost runnables.
                synchronized (GLOnlyVoiceBgView.this) {
                    if (mDrawFlag.get()) {
                        Canvas mCanvas = null;
                        try {
                            // Fetched again on every message, so the latest getBitmap result
                            // (including a subclass's) is what gets drawn.
                            mBitmap = getBitmap();
                            mCanvas = mHolder.lockCanvas();
                            if (mCanvas != null) {
                                drawBitmap(mBitmap, mCanvas, mPaint);
                            }else {
                                // Without a canvas nothing can be drawn, so the controller is told
                                // the pause frame is not showing.
                                ServiceCenter2.getService(ILiveComponent.class).getLiveController().setSuccessPauseShow(false);
                                KLog.info(TAG, "drawBitmap mCanvas is null");
                            }
                            mHolder.unlockCanvasAndPost(mCanvas);
                        } catch (Exception e) {
                            KLog.error(TAG, "drawBitmap error " + GLOnlyVoiceBgView.this, e);
                        } finally {
                            try {
                                if (mCanvas != null) {
                                    mHolder.unlockCanvasAndPost(mCanvas);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                    return true;
                }
            }
        });
    }

    /**
     * Decodes the drawable resource again on every call; nothing is cached.
     */
    public Bitmap getBitmap() {
        KLog.info(TAG, "getBitmap");
        return BitmapFactory.decodeResource(BaseApp.gContext.getResources(), 2131230963);
    }

    /**
     * 屏幕显示样式, VR时为1.
     * */
    public int getDisplayScreenStyle() {
        // A VR style takes precedence over the configured style; the 1 it returns matches neither
        // branch in drawBitmap, so the bitmap is stretched over the whole surface.
        VRStyle vrStyle = new VRStyle(ServiceCenter2.getService(IHYPlayerComponent.class).getLiveVRStrategy().getVrStyle());
        if (vrStyle.isVR()) {
            return 1;
        }
        return MediaPlayerConfig.getScreenDisplayStyle();
    }

    public final void stopDrawThread() {
        if (mHandler != null) {
            mHandler.getLooper().quitSafely();
        }
    }

    /**
     * Style 0 fits the whole bitmap inside the surface with black bars, style 2 crops the source
     * to fill the surface, and any other style stretches the full bitmap across the full rect.
     */
    public void drawBitmap(Bitmap bitmap, Canvas canvas, Paint paint) {
        canvas.drawColor(Color.BLACK);
        if (bitmap != null) {
            Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            Rect dstRect = new Rect(mRect.left, mRect.top, mRect.right, mRect.bottom);
            int displayStyle = getDisplayScreenStyle();
            KLog.info(TAG, "drawBitmap displayScreenStyle=%d, srcRect=%s, dstRect=%s", displayStyle,
                    srcRect.toString(), dstRect.toString());
            if (displayStyle == 0) {   //中心不拉伸
                float scale;
                int wd;
                int ht;
                // Compares aspect ratios by cross-multiplying; if the source is relatively taller,
                // it fills the height with bars left and right. Example: a 100x200 bitmap on a
                // 400x400 surface gives 100*400=40000 <= 400*200=80000, so scale 2.0, wd 200, left
                // 100 and right 300.
                if (srcRect.right * dstRect.bottom <= dstRect.right * srcRect.bottom) {   //左右留边
                    scale = (float) dstRect.bottom / (float) MathUtils2.max(srcRect.bottom, 1);
                    wd = (int) (scale * srcRect.right + 0.5f);
                    dstRect.left = (dstRect.right - wd) / 2;
                    // Because left is 0 before this, right becomes width minus the left margin,
                    // which centers the image horizontally.
                    dstRect.right -= dstRect.left;
                } else {
                    scale = (float) dstRect.right / (float) MathUtils2.max(srcRect.right, 1);
                    ht = (int) (scale * srcRect.bottom + 0.5f);
                    // Example: a 400x100 bitmap on a 400x400 surface gives scale 1.0 and ht 100,
                    // so top is 150 and bottom becomes 250.
                    dstRect.top = (dstRect.bottom - ht) / 2;
                    dstRect.bottom -= dstRect.top;
                }
            } else if (displayStyle == 2) {
                float scale;
                int wd;
                int ht;
                // The source is relatively taller, so full width is kept and rows are trimmed from
                // the bottom only; the visible region is anchored at the top. Example: 100x200 on
                // 400x400 gives scale 0.25, ht 100, and srcRect.bottom 100.
                if (srcRect.right * dstRect.bottom <= dstRect.right * srcRect.bottom) {   //要切高
                    scale = (float) srcRect.right / (float) MathUtils2.max(dstRect.right, 1);
                    ht = (int) (scale * dstRect.bottom + 0.5f);
                    wd = srcRect.bottom - ht;
                    srcRect.bottom -= wd;
                } else {
                    // The source is relatively wider, so columns are trimmed from the right only.
                    // Example: 400x100 on 400x400 gives scale 0.25, wd 100, and srcRect.right 100,
                    // keeping the leftmost 100x100.
                    scale = (float) srcRect.bottom / (float) MathUtils2.max(dstRect.bottom, 1);
                    wd = (int) (scale * dstRect.right + 0.5f);
                    ht = srcRect.right - wd;
                    srcRect.right -= ht;
                }
            }
            KLog.info(TAG, "drawBitmap srcRect=%s, dstRect=%s", srcRect.toString(), dstRect.toString());
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
            // Reported as soon as the bitmap is drawn to the canvas; the caller posts the canvas
            // afterwards.
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().setSuccessPauseShow(true);
        } else {
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().setSuccessPauseShow(false);
            KLog.info(TAG, "drawBitmap mBitmap is null");
        }
    }


    public final void initView() {
        KLog.info(TAG, "GLOnlyVoiceBgView init");
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Bitmap filtering smooths the scaling that drawBitmap applies to the source rect.
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.BLACK);
        // Nothing draws until the surface callbacks registered here run surfaceCreated and then
        // surfaceChanged.
        getHolder().addCallback(this);
    }

    /**
     * Queues a redraw on the draw thread; does nothing before the first surfaceCreated has created
     * the handler.
     */
    public void refresh() {
        if (mHandler != null) {
            try {
                mHandler.sendEmptyMessage(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null token removes every pending message and callback on the draw handler.
     */
    public void removeDrawMsg() {
        if (mHandler != null) {
            try {
                mHandler.removeCallbacksAndMessages(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Disables drawing but leaves the thread running; the next surfaceCreated sets the flag back
     * to true.
     */
    public void resetDrawFlag() {
        mDrawFlag.getAndSet(false);
    }

    /**
     * Runs r on the caller's thread under the draw lock, so it waits for a draw in progress to
     * finish.
     */
    public void syncPost(Runnable r) {
        if (r != null) {
            synchronized (this) {
                if (r != null) {
                    r.run();
                }
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        KLog.info(TAG, "surfaceChanged was call width ,height:" + width + "," + height);
        // Draw messages read this holder and mRect, so both are updated before the redraw is
        // queued.
        mHolder = holder;
        mRect.right = width;
        mRect.bottom = height;
        if (mHandler != null) {
            // Drops draws queued for the old size, so only one redraw runs at the new dimensions.
            removeDrawMsg();
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        KLog.info(TAG, "enter surfaceCreate");
        // Clears any messages on the previous handler before initDrawThread replaces it.
        removeDrawMsg();
        mDrawFlag.getAndSet(true);
        initDrawThread();
        getHolder().setSizeFromLayout();
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        setZOrderOnTop(false);
        setZOrderMediaOverlay(false);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        removeDrawMsg();
        // The flag is cleared before the looper quits, so any message still delivered skips
        // drawing on the destroyed surface.
        mDrawFlag.getAndSet(false);
        stopDrawThread();
        KLog.info(TAG, "enter surfaceDestroyed");
    }
}
