/*
 * Plays an animated WebP on a GL surface by decoding frames on a background thread and passing
 * them one at a time to a renderer. start stops any running decoder thread and spawns a
 * WebpDecoderThread. That thread gets a file path from the subclass, reads the bytes, decodes
 * frames through WebpJni and pushes each one into a one-slot queue guarded by this object's
 * monitor. Frames leave the queue through getFrameData, which wakes the waiting producer. cancel
 * and the surface callbacks set volatile flags that the producer checks around each frame, and
 * lifecycle events reach the listener through View.post on the UI thread.
 */
package com.duowan.kiwi.ui.widget.webp.depreciate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.webp.IWebpView;
import com.duowan.kiwi.webp.WebpBuffer;
import com.duowan.kiwi.webp.WebpDecoder;
import com.duowan.kiwi.webp.WebpFrameData;
import com.duowan.kiwi.webp.WebpGLRender;
import com.duowan.kiwi.webp.WebpGLSurfaceView;
import com.duowan.kiwi.webp.WebpInfo;
import com.duowan.kiwi.webp.WebpJni;
import com.duowan.kiwi.webp.WebpUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Deque;
import java.util.LinkedList;

import app.core.SafeQueueOps;
import app.core.ViewInflater;

public abstract class AbsWebpView<T> extends FrameLayout implements WebpDecoder,IWebpView<T> {
    public static final String TAG = "WebpView";
    public static final int DEFAULT_SIZE = 100;
    /**
     * Created once in initSurfaceView with this view as its decoder; opened at playback start and
     * closed by closeRender and at init.
     */
    public WebpGLRender mWebpRender;
    /**
     * The current playback thread, replaced on every start; volatile because start and cancel read
     * it from another thread.
     */
    public volatile WebpDecoderThread mWebpDecoderThread;
    /**
     * Written only inside posted runnables, so it changes on the UI thread: true after the start
     * callback, false after end or cancel.
     */
    public boolean mAnimating = false;
    /**
     * Only ever set to true, by surfaceCreated; until then the decoder drops frames but still
     * sleeps their delays.
     */
    public volatile boolean mSurfaceCreated = false;
    public volatile boolean mSurfaceDestroyed = false;
    /**
     * Set by closeRender and cleared by startRender; checked by the producer to stop between
     * frames or to leave its wait.
     */
    public volatile boolean mRenderCancelled = false;
    /**
     * Guarded by this object's monitor; while rendering is enabled it holds at most one frame.
     */
    public Deque<WebpFrameData> mWebpFrameQueue = new LinkedList<>();
    public WebpAnimListener<T> mAnimationListener;

    public AbsWebpView(Context context) {
        super(context);
        initSurfaceView(context, null);
    }

    public AbsWebpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSurfaceView(context, attrs);
    }

    @Override
    public void closeDecoder() {
        closeRender();
    }

    @Override
    public synchronized WebpFrameData getFrameData() {
        if (mWebpFrameQueue.size() < 1) {
            return null;
        }
        WebpFrameData frameData = mWebpFrameQueue.pollFirst();
        try {
            notifyAll();
        } catch (Exception e) {
            KLog.error(TAG, e);
        }

        return frameData;

    }

    /**
     * Drops the pending frame under the lock, then clears the renderer outside it so the monitor
     * is not held during the renderer call.
     */
    private void cleanScreen() {
        synchronized (this) {
            SafeQueueOps.clear(mWebpFrameQueue);
        }
        mWebpRender.cleanScreen();
    }

    private boolean isRenderDisable() {
        return mRenderCancelled || mSurfaceDestroyed;
    }

    private void closeRender() {
        KLog.info(TAG, "enter closeRender");
        mRenderCancelled = true;
        mWebpRender.close();
        // wake up a decoder thread that may be waiting on the frame queue
        notifyToClose();
    }

    /**
     * Only acts when a decoder thread is still alive. join blocks the caller until that thread
     * leaves showWebpAnim, which it can do because closeRender set the cancel flag and woke its
     * wait.
     */
    private void closeRenderIfNeed() {
        if (null != mWebpDecoderThread && mWebpDecoderThread.isAlive()) {
            closeRender();
            try {
                mWebpDecoderThread.join();
            } catch (InterruptedException e) {
                KLog.error(TAG, e);
                // Restores the interrupt status swallowed by the catch so callers can still see
                // it.
                Thread.currentThread().interrupt();
            }
        }
    }

    private void startRender(T t) {
        // Must be cleared before the new thread starts, otherwise its first isRenderDisable check
        // would cancel it at once.
        mRenderCancelled = false;
        mWebpDecoderThread = new WebpDecoderThread(t);
        mWebpDecoderThread.start();
    }

    private void sleepMilli(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            KLog.error(TAG, e);
            Thread.currentThread().interrupt();
        }
    }

    private void initSurfaceView(Context context, AttributeSet attrs) {
        int viewWidth = DEFAULT_SIZE;
        int viewHeight = DEFAULT_SIZE;
        if (null != attrs) {
            // Indices 0 and 1 below follow the order of this attribute array; both sizes fall back
            // to 100 px when absent.
            TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[]{
                            R.attr.viewWidth,
                            R.attr.viewHeight,
                    });

            viewWidth = a.getDimensionPixelOffset(0, DEFAULT_SIZE);
            viewHeight = a.getDimensionPixelOffset(1, DEFAULT_SIZE);
            a.recycle();
        }

        this.setBackgroundColor(Color.TRANSPARENT);
        ViewInflater.inflate(context, R.layout.gl_surface_view, this);
        WebpGLSurfaceView webpGLSurfaceView = (WebpGLSurfaceView) findViewById(R.id.gl_surface_view);
        mWebpRender = new WebpGLRender(webpGLSurfaceView, this, viewWidth, viewHeight);
        webpGLSurfaceView.setSurfaceListener(new WebpGLSurfaceView.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "webpView surfaceCreated");
                }
                mSurfaceDestroyed = false;
                mSurfaceCreated = true;
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                KLog.info(TAG, "callback surfaceChanged");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "webpView surfaceDestroyed");
                }
                mSurfaceDestroyed = true;
                // Wakes a producer blocked in setWebpFrameData so it sees the destroyed surface
                // and stops instead of waiting for a frame that will never be taken.
                notifyToClose();
            }
        });

        // OpenGL ES 2 with 8-bit RGBA, a 16-bit depth buffer and no stencil; on top and
        // translucent so transparent pixels show what lies beneath.
        webpGLSurfaceView.setEGLContextClientVersion(2);
        webpGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        webpGLSurfaceView.setZOrderOnTop(true);
        SurfaceHolder holder = webpGLSurfaceView.getHolder();
        holder.setFormat(PixelFormat.TRANSLUCENT);
        webpGLSurfaceView.setRenderer(mWebpRender);
        // Keeps the renderer closed until showWebpAnim opens it for an actual playback.
        mWebpRender.close();
    }

    private synchronized void setWebpFrameData(WebpFrameData webpFrameData) {
        // keep at most one pending frame; wait until the renderer has taken it
        while (this.mWebpFrameQueue.size() >= 1 && !isRenderDisable()) {
            try {
                wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }

        }

        // Reached either when the slot is free or when rendering was disabled; in the second case
        // the caller's next check clears the queue via cleanScreen.
        SafeQueueOps.add(this.mWebpFrameQueue, webpFrameData);
        try {
            notifyAll();
        } catch (Exception e) {
            KLog.error(TAG, e);
        }

    }

    /**
     * synchronized because notifyAll needs the monitor; it wakes any thread waiting in
     * setWebpFrameData.
     */
    private synchronized void notifyToClose() {
        try {
            notifyAll();
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * Runs on the decoder thread. Ready is always posted first; a missing path or an unreadable
     * file posts one error and returns.
     */
    private void showWebpAnim(@NonNull final T t) {
        postCallbackOnReady(t);
        String filePath = getFilePath(t);
        byte[] webpStream = null;
        if (TextUtils.isEmpty(filePath)) {
            postCallbackOnError(t, "empty file path");
            return;
        } else {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(filePath);
                // Reads the whole file into memory; the finally block closes the stream on both
                // success and failure.
                webpStream = WebpUtils.streamToBytes(fileInputStream);
            } catch (Exception e) {
                KLog.error(TAG, filePath + "webp file not fount ", e);
                postCallbackOnError(t, "file not found");
                return;
            } finally {
                if (null != fileInputStream) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        KLog.error(TAG, e);
                    }
                }
            }
        }

        showWebpAnim(t, webpStream);
    }

    /**
     * Frame pacing: the delay is measured from lastTime, refreshed after each frame, so the time
     * spent on a frame is subtracted from its delay. For example, with 40 ms frames and 30 ms
     * spent, the thread sleeps 10 ms per frame.
     */
    private void showWebpAnim(T t, byte[] webpStream) {
        boolean isCancel;
        if (webpStream == null) {
            KLog.error(TAG, "webp file stream data is null!");
            postCallbackOnError(t, "webp file stream data is null!");
            return;
        }

        WebpInfo webpInfo = WebpJni.initWebpAnim(webpStream, webpStream.length);
        if (null == webpInfo) {
            postCallbackOnError(t, "WebpJni.initWebpAnim failed, return null!");
            KLog.error(TAG, "WebpJni.initWebpAnim failed, return null!");
            ArkUtils.crashIfDebug(TAG, "WebpJni.initWebpAnim failed, return null!");
            return;
        }
        KLog.info(TAG, "webp info = %s", webpInfo);
        // Posted only after native init succeeds, so a failed init gives ready then error, never
        // start.
        postCallbackOnStart(t);
        isCancel = false;
        long lastTime = System.currentTimeMillis();
        mWebpRender.open();
        for (int i = 0; i < webpInfo.mFrameCount; ++i) {
            // Returns null on decode failure, which ends the loop as a cancel.
            WebpFrameData webpFrameData = WebpJni.decodeWebpAnimNextFrame(WebpBuffer.getInstance().getBuffer(webpInfo));
            if (null == webpFrameData || isRenderDisable()) {
                cleanScreen();
                isCancel = true;
                break;
            }

            if (!mSurfaceCreated) {
                // Before the surface exists the frame is discarded but its delay is still slept,
                // e.g. a 40 ms frame sleeps 40 ms, so timing stays on schedule.
                sleepMilli(webpFrameData.mFrameDelay);
                continue;
            }

            if (i == webpInfo.mFrameCount - 1) {
                webpFrameData.mIsLastFrame = true;
            }

            // May block until the renderer has taken the previous frame or rendering is disabled.
            setWebpFrameData(webpFrameData);

            // Checked again because the wait above can end through a close or surface destruction
            // rather than a consumed frame.
            if (isRenderDisable()) {
                cleanScreen();
                isCancel = true;
                break;
            }

            long costTime = System.currentTimeMillis() - lastTime;
            long sleepTime = webpFrameData.mFrameDelay - costTime;
            if (sleepTime > 0) {
                sleepMilli(sleepTime);
            }
            lastTime = System.currentTimeMillis();
        }

        // Runs after the loop whether it finished or was cancelled, resetting the native decoder
        // before the final callback.
        WebpJni.resetWebpAnimDecoder();
        WebpJni.deinitWebpDemux();
        if (isCancel) {
            postCallbackOnCancel(t);
        } else {
            postCallbackOnEnd(t);
        }

        KLog.info(TAG, "leave showWebpAnim ");
    }

    public boolean isAnimating() {
        return mAnimating;
    }

    /**
     * All five callback helpers post to the UI thread, so the listener sees them in the order the
     * decoder thread posted them.
     */
    private void postCallbackOnReady(final T t) {
        post(new Runnable() {
            @Override
            public void run() {
                if (null != mAnimationListener) {
                    mAnimationListener.onAnimationReady(t);
                }
            }
        });
    }

    private void postCallbackOnStart(final T t) {
        post(new Runnable() {
            @Override
            public void run() {
                mAnimating = true;
                if (null != mAnimationListener) {
                    mAnimationListener.onAnimationStart(t);
                }
            }
        });
    }

    private void postCallbackOnEnd(final T t) {
        post(new Runnable() {
            @Override
            public void run() {
                mAnimating = false;
                if (null != mAnimationListener) {
                    mAnimationListener.onAnimationEnd(t);
                }
            }
        });
    }

    private void postCallbackOnCancel(final T t) {
        post(new Runnable() {
            @Override
            public void run() {
                mAnimating = false;
                if (null != mAnimationListener) {
                    mAnimationListener.onAnimationCancel(t);
                }
            }
        });
    }

    private void postCallbackOnError(final T t, final String errorMessage) {
        post(new Runnable() {
            @Override
            public void run() {
                if (null != mAnimationListener) {
                    mAnimationListener.onAnimationError(t, errorMessage);
                }
            }
        });
    }

    public void setWebpAnimListener(final WebpAnimListener<T> listener) {
        // Read when each posted runnable runs, so a listener set later also receives callbacks
        // that are still pending.
        mAnimationListener = listener;
    }

    /**
     * Stops any running playback before starting a new thread. closeRenderIfNeed waits for the old
     * thread to exit, so its cancel callback is posted before the new playback's ready callback.
     */
    @Override
    public void start(final T t) {
        closeRenderIfNeed();
        startRender(t);
    }

    @Override
    public void cancel() {
        // Does not join the thread: it returns at once and the cancel callback arrives later from
        // the decoder thread.
        closeRender();
    }

    /**
     * Called on the decoder thread; a null or empty result ends playback with an "empty file path"
     * error.
     */
    public abstract String getFilePath(T t);

    /**
     * Inner class so run can call the enclosing view's showWebpAnim with the item captured at
     * start.
     */
    public class WebpDecoderThread extends Thread {
        public final T item;

        public WebpDecoderThread(final T t) {
            super();
            this.item = t;
        }

        @Override
        public void run() {
            showWebpAnim(item);
        }
    }
}
