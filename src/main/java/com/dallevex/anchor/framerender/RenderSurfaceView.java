/*
 * A SurfaceView that runs a GlRenderThread and passes it rendering commands as Handler messages.
 * surfaceCreated starts the thread and hands it the Surface, surfaceChanged passes the size, and
 * surfaceDestroyed sends a release and clears mThread and mHandler. After that, every command is
 * logged and dropped until a new surface arrives. Each command method holds mHandlerLock and
 * checks isThreadStopped before sending, so nothing is posted through a handler that the destroy
 * path has already cleared. Registered RenderListeners hear when the thread is ready and when the
 * surface goes away.
 */
package com.dallevex.anchor.framerender;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

import app.core.AnimData;
import app.core.BaseRenderer;
import app.core.GlRenderThread;
import app.core.RenderLogUtil;

public class RenderSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public static final String TAG = "RenderSurfaceView";

    public GlRenderThread mThread;
    /**
     * Read only in onAttachedToWindow, so it must be set by the constructor, or before the view
     * attaches, to affect z-order.
     */
    public boolean isOverlay;
    public Handler mHandler;
    /**
     * Guards mThread and mHandler as a pair: init, every command method and the destroy path all
     * take it, so the two are set and cleared as one unit.
     */
    public final Object mHandlerLock = new Object();

    /**
     * Listeners are notified in insertion order, so a listener added twice is called twice, and
     * removeRenderListener drops only its first occurrence.
     */
    public ArrayList<RenderListener> mListeners = new ArrayList<>();

    /**
     * All other constructors funnel here, so every instance gets the translucent, on-top surface
     * setup and registers itself as the holder callback.
     */
    public RenderSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, boolean isOverlay) {
        super(context, attrs, defStyleAttr);
        this.isOverlay = isOverlay;
        configureSurface();
    }

    public RenderSurfaceView(Context context, AttributeSet attrs, boolean isOverlay) {
        this(context, attrs, 0, isOverlay);
    }

    public RenderSurfaceView(Context context, boolean isOverlay) {
        this(context, null, isOverlay);
    }

    public RenderSurfaceView(Context context) {
        this(context, null, false);
    }

    public RenderSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs,false);
    }

    /**
     * 配置Surface，让Surface支持半透明
     */
    public final void configureSurface() {
        // Puts the surface above the window, and for overlay views onAttachedToWindow also
        // requests media-overlay ordering.
        setZOrderOnTop(true);
        SurfaceHolder holder = getHolder();
        //让SurfaceView所在的Layer支持透明显示
        holder.setFormat(PixelFormat.TRANSLUCENT);
        //添加Callback以便起渲染线程
        holder.addCallback(this);
    }

    public void addRenderListener(RenderListener listener) {
        if (mListeners != null) {
            mListeners.add(listener);
        }
    }

    public void addRenderObject(int key, BaseRenderer object) {
        synchronized (mHandlerLock) {
            if (isThreadStopped()) {
                RenderLogUtil.error(TAG, "addRenderObject, mThread has stop.");
                return;
            }
            RenderLogUtil.infoFormatted(TAG, "send addRenderObject, key=%d", key);
            // The key travels in arg1 and the renderer as obj, with arg2 unused at 0. removeRender
            // instead boxes its key into obj, so the receiver must read each message type its own
            // way.
            mHandler.sendMessage(Message.obtain(mHandler, 7, key,
                    0, object));
        }
    }

    public final void initRenderThread(Surface surface) {
        synchronized (mHandlerLock) {
            // A second surfaceCreated without an intervening destroy keeps the existing thread and
            // ignores the new Surface.
            if (mThread != null) {
                RenderLogUtil.error(TAG, "init, mThread has start.");
                return;
            }
            RenderLogUtil.info(TAG, "init");
            mThread = new GlRenderThread();
            mThread.start();
            // mHandler is only fetched after awaitReady returns. The Surface message is the first
            // one queued on it, so it comes before every command sent later through the same
            // handler.
            mThread.awaitReady();
            mHandler = mThread.getHandler();
            mHandler.sendMessage(mHandler.obtainMessage(0,
                    surface));
        }
    }

    public final boolean isThreadStopped() {
        // Both fields are set together in init and cleared together on destroy; testing either
        // keeps callers from dereferencing a null handler.
        return (mThread == null || mHandler == null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isOverlay) {
            setZOrderMediaOverlay(true);
        }
    }

    public void removeRender(int key) {
        synchronized (mHandlerLock) {
            if (isThreadStopped()) {
                RenderLogUtil.error(TAG, "removeRender, mThread has stop.");
                return;
            }
            RenderLogUtil.infoFormatted(TAG, "send removeRender, key=%d", key);
            mHandler.sendMessage(Message.obtain(mHandler, 9, Integer.valueOf(key)));
        }
    }

    public void removeRenderListener(RenderListener listener) {
        if (mListeners != null) {
            mListeners.remove(listener);
        }
    }

    public void setFPS(int fps) {
        synchronized (mHandlerLock) {
            if (isThreadStopped()) {
                RenderLogUtil.error(TAG, "setFPS, mThread has stop.");
                return;
            }
            RenderLogUtil.infoFormatted(TAG, "send setFPS, key=%d", fps);
            // The fps value is boxed into obj, not arg1, matching the layout used by removeRender.
            mHandler.sendMessage(Message.obtain(mHandler, 12, Integer.valueOf(fps)));
        }
    }

    public void startRender() {
        synchronized (mHandlerLock) {
            if (isThreadStopped()) {
                RenderLogUtil.error(TAG, "startRender, mThread has stop.");
                return;
            }
            RenderLogUtil.info(TAG, "startRender");
            mHandler.sendMessage(Message.obtain(mHandler, 3));
        }
    }

    public void stopRender() {
        synchronized (mHandlerLock) {
            if (isThreadStopped()) {
                RenderLogUtil.error(TAG, "stopRender, mThread has stop.");
                return;
            }
            RenderLogUtil.info(TAG, "stopRender");
            mHandler.sendMessage(Message.obtain(mHandler, 4));
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        synchronized (mHandlerLock) {
            if (isThreadStopped()) {
                RenderLogUtil.error(TAG, "updateSize, mThread has stop.");
                return;
            }
            RenderLogUtil.infoFormatted(TAG, "send updateSize, width=%d, height=%d", width, height);
            // Android calls surfaceChanged at least once after surfaceCreated, which is how the
            // thread first learns the size here. For a 1080x1920 surface, arg1=1080 and arg2=1920.
            mHandler.sendMessage(Message.obtain(mHandler, 5, width,
                    height, null));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // initRenderThread returns with mHandler set, so commands sent from onRenderReady pass the
        // isThreadStopped check.
        initRenderThread(holder.getSurface());
        if (mListeners != null && mListeners.size() > 0) {
            for (RenderListener listener : mListeners) {
                listener.onRenderReady();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (mHandlerLock) {
            if (isThreadStopped()) {
                RenderLogUtil.error(TAG, "release, mThread has stop.");
                return;
            }
            RenderLogUtil.info(TAG, "send release");
            // Release is queued before the fields are cleared, so it is the last message this view
            // sends to that thread. Nulling mThread lets the next surfaceCreated start a fresh
            // thread.
            mHandler.sendMessage(Message.obtain(mHandler, 1));
            mThread = null;
            mHandler = null;
            if (mListeners != null && mListeners.size() > 0) {
                for (RenderListener listener : mListeners) {
                    // Listeners run while mHandlerLock is still held by this thread, and the lock
                    // is reentrant. A command they send now finds the fields null and is rejected
                    // instead of reaching the released thread.
                    listener.onRenderSurfaceDestroy();
                }
            }
        }
    }

    public void updateRenderData(int key, AnimData data) {
        synchronized (mHandlerLock) {
            if (isThreadStopped()) {
                RenderLogUtil.error(TAG, "updateRenderData, mThread has stop.");
                return;
            }
            RenderLogUtil.infoFormatted(TAG, "send updateRenderData, key=%d", key);
            // Same layout as addRenderObject: key in arg1, arg2 at 0, and the AnimData as obj.
            mHandler.sendMessage(Message.obtain(mHandler, 8,
                    key, 0, data));
        }
    }

    public interface RenderListener {
        void onRenderReady();
        void onRenderSurfaceDestroy();
    }
}
