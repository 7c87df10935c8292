/*
 * Stand-in for a piece of the VAP animation player (alpha-channel MP4 playback on GL) that the
 * anchor renderers are written against; the player engine is not part of this build. The GL helpers
 * do their real work; the player decodes nothing and reports a failure when asked to play.
 */
package com.dallevex.anchor.vap;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import com.dallevex.anchor.vap.inter.IAnimListener;
import com.dallevex.anchor.vap.inter.IFetchResource;
import com.dallevex.anchor.vap.inter.IRender;

/**
 * The VAP player: keeps its settings, but has no decoder here, so startPlay answers onFailed to
 * its listener and draws nothing.
 */
public class AnimPlayer {
    public static final int ERROR_TYPE_PLAYER_MISSING = 10000;

    public final Object owner;
    public boolean keepLastFrame;
    public int playLoop;
    public boolean loop;
    public ScaleType scaleType = ScaleType.TYPE_CENTER_INSIDE;
    public int videoMode = 1;
    public boolean enableAudio;
    public IAnimListener animListener;
    public final PluginManager pluginManager = new PluginManager();
    public int surfaceWidth;
    public int surfaceHeight;

    public AnimPlayer(Object owner) {
        this.owner = owner;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAnimListener(IAnimListener listener) {
        this.animListener = listener;
    }

    public void setEnableAudio(boolean enableAudio) {
        this.enableAudio = enableAudio;
    }

    public void onSurfaceTextureAvailable(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public void onSurfaceTextureSizeChanged(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public void startPlay(FileContainer container, Handler handler, IRender render, SurfaceTexture texture) {
        if (animListener != null) {
            animListener.onFailed(ERROR_TYPE_PLAYER_MISSING, "vap player is not available");
        }
    }

    public void stopPlay() {
    }

    public void onSurfaceTextureDestroyed() {
    }

    /** The player's plugins: the mix plugin asks for the images and texts a video shows. */
    public static class PluginManager {
        public final MixAnimPlugin mixAnimPlugin = new MixAnimPlugin();

        public void onRendering(float[] mvpMatrix) {
        }
    }

    public static class MixAnimPlugin {
        public IFetchResource resourceRequest;

        public void setResourceRequest(IFetchResource resourceRequest) {
            this.resourceRequest = resourceRequest;
        }
    }
}
