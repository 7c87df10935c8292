/*
 * Contract for a player that renders alpha video onto a SurfaceTexture. It takes a path or an
 * asset as its source, along with a size, scale type, loop settings and keep-last-frame flag, and
 * plays on a supplied Handler and HandlerThread. It reports render start, render end and errors
 * through IStateListener, and receives window attach and detach events.
 */
package com.duowan.kiwi.alphavideo.player;

import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.kiwi.alphavideo.gles.ScaleType;

public interface IAnimationPlayer {
    void release();
    void setSize(int width, int height);

    void setDataSource(String path);
    void setDataSource(AssetManager assets, String assetFile);

    void updateSurface(SurfaceTexture surfaceTexture);
    void onAttachToWindow();
    void onClear();
    void unbindResource();
    void onDetachedFromWindow();
    void start();
    void stop();
    void setHandler(Handler mHandler);

    void setHandlerThread(HandlerThread mHandlerThread);

    void setLoop(boolean loop, int loopCount);
    void setStateListener(IStateListener stateListener);

    void setKeepLastFrame(boolean keep);

    void setScaleType(ScaleType scaleType);

    void setForceVolumeEnable(boolean selected);
}
