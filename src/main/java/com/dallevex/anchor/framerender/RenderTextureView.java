/*
 * A TextureView that runs a GlRenderThread and passes it rendering commands as Handler messages,
 * laid out like the SurfaceView variant. onSurfaceTextureAvailable wraps the SurfaceTexture in a
 * new Surface, starts the thread, and queues both the surface and the initial size. Size changes
 * are forwarded, and onSurfaceTextureDestroyed queues a release and clears the thread and handler.
 * Every command method holds mHandlerLock and checks isThreadStopped first, so commands after
 * release are logged and dropped. RenderListeners are told when rendering becomes ready and when
 * the surface is destroyed.
 */
package com.dallevex.anchor.framerender;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.core.AnimData;
import app.core.BaseRenderer;
import app.core.GlRenderThread;
import app.core.RenderLogUtil;

public class RenderTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    public static final String TAG = "RenderTextureView";

    public Handler mHandler;
    /**
     * Guards mThread and mHandler together, so a command never sees one cleared and the other
     * still set.
     */
    public final Object mHandlerLock = new Object();
    public GlRenderThread mThread;

    /**
     * Listeners are called in insertion order; duplicates are called once per entry, and removal
     * drops only the first match.
     */
    public ArrayList<RenderListener> mListeners = new ArrayList<>();

    public RenderTextureView(@NonNull Context context) {
        super(context);
        // Every constructor runs configureSurface, so each instance gets a hardware layer,
        // non-opaque content and itself as the texture listener.
        configureSurface();
    }

    public RenderTextureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        configureSurface();
    }

    public RenderTextureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureSurface();
    }

    public final void configureSurface() {
        //配置GPU/CPU处理策略
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //自行处理透明度
        setOpaque(false);
        // Without this registration none of the texture callbacks fire, and the render thread is
        // never started.
        setSurfaceTextureListener(this);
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
            // The key goes in arg1 and the renderer in obj, with arg2 at 0. removeRender and
            // setFPS box their int into obj instead.
            mHandler.sendMessage(Message.obtain(mHandler, 7, key,
                    0, object));
        }
    }

    public final void initRenderThread(Surface surface, int width, int height) {
        synchronized (mHandlerLock) {
            // Repeated availability without a destroy keeps the running thread, and the new
            // Surface and size are ignored.
            if (mThread != null) {
                RenderLogUtil.error(TAG, "init, mThread has start.");
                return;
            }
            RenderLogUtil.info(TAG, "init");
            mThread = new GlRenderThread();
            mThread.start();
            mThread.awaitReady();
            // The handler is fetched only after awaitReady returns, and the Surface message is
            // queued first on it, so the thread receives the surface before any size or command.
            mHandler = mThread.getHandler();
            mHandler.sendMessage(mHandler.obtainMessage(0,
                    surface));
            // The availability callback already supplies the size, so it is queued right after the
            // surface. For a 720x1280 texture, arg1=720 and arg2=1280.
            mHandler.sendMessage(Message.obtain(mHandler, 5, width,
                    height, null));
        }
    }

    public final boolean isThreadStopped() {
        return (mThread == null || mHandler == null);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        // Each availability creates a new Surface wrapper, and that wrapper is passed to the
        // render thread.
        initRenderThread(new Surface(surface), width, height);
        // Runs after initRenderThread has set mHandler, so a listener may send commands from
        // onRenderReady.
        if (mListeners != null && mListeners.size() > 0) {
            for (RenderListener listener : mListeners) {
                listener.onRenderReady();
            }
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        synchronized (mHandlerLock) {
            if (isThreadStopped()) {
                RenderLogUtil.error(TAG, "release, mThread has stop.");
                // Returns true even when no thread is running, so the SurfaceTexture is released
                // on every destroy.
                return true;
            }
            RenderLogUtil.info(TAG, "send release");
            // Release is queued before the fields are nulled, making it the last message to this
            // thread; a later availability then starts a fresh thread.
            mHandler.sendMessage(Message.obtain(mHandler, 1));
            mThread = null;
            mHandler = null;
            if (mListeners != null && mListeners.size() > 0) {
                for (RenderListener listener : mListeners) {
                    // Still inside mHandlerLock on this thread, so any command a listener sends
                    // here finds the fields null and is dropped.
                    listener.onRenderSurfaceDestroy();
                }
            }
        }
        // The render thread only holds a Surface wrapper, so returning true lets TextureView
        // release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        synchronized (mHandlerLock) {
            if (isThreadStopped()) {
                RenderLogUtil.error(TAG, "updateSize, mThread has stop.");
                return;
            }
            RenderLogUtil.infoFormatted(TAG, "send updateSize, width=%d, height=%d", width, height);
            // The new width goes in arg1 and height in arg2, the same layout as the initial size
            // message sent from initRenderThread.
            mHandler.sendMessage(Message.obtain(mHandler, 5, width,
                    height, null));
        }
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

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
            // The fps is boxed into obj, not arg1, so the receiver reads it from obj.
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
