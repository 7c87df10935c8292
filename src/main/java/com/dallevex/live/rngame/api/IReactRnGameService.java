/*
 * Declares the service that joins React Native mini-games to live streaming. It covers state
 * queries about mini-games, RN games and Lua games, and the hand-off of video, audio and the EGL
 * context in both directions. It also covers raw game audio callbacks and factories for the React
 * packages, the resource manager and the HyExt game and mini-game modules.
 */
package com.dallevex.live.rngame.api;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.mint.client.base.video.VideoStream;

import java.nio.ByteBuffer;

import support.AudioStream;

public interface IReactRnGameService {
    boolean containsMiniGame();

    boolean isRunningRnGame();

    /**
     * 是否能开始rn游戏
     */
    String canOpenRnGame();

    /**
     * 对接RN游戏的能力
     */
    void onStartRnGame();
    boolean isRunningLuaGame();
    void onLuaGameStatus(boolean bPlaying);
    void onVideoStream(VideoStream videoStream);

    void onAudioStream(AudioStream audioStream);

    /**
     * The EGL context is passed as a long handle. onEglContextResult supplies it, and
     * getEglContext returns the context that video rendering uses.
     */
    void onEglContextResult(long eglContext);

    /**
     * 拿渲染视频的gl上下文
     */
    long getEglContext();

    /**
     * The audio arrives as a ByteBuffer holding dataLength valid bytes; the sample rate, channel
     * count and bits per sample describe how to read those bytes.
     */
    void onRnGameAudioCallback(String id, ByteBuffer audioData, int dataLength, int sampleRate, int channels, int bitsPerSample);

    /**
     * 拿rn游戏的视频流
     */
    VideoStream getVideoStream();

    Class<? extends ReactPackage> getGameAudioPackageClass();
    Class<? extends ReactPackage> getHYGamePackageClass();

    IResourceManager getResourceManager();
    BaseHyExtModule craeteHYExtGameModule(ReactApplicationContext reactContext, ReactInstanceManager instanceManager);

    BaseHyExtModule craeteHYExtMiniGame(ReactApplicationContext reactContext, ReactInstanceManager instanceManager);
}
