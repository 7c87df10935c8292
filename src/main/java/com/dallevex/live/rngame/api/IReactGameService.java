/*
 * Service contract linking React Native games with the live stream. onCreate hands over the audio
 * manager and video stream, onEglContextResult delivers a native EGL context handle as a long,
 * getEglContext returns a long of that kind, and onDestroy ends the service. It also supplies the
 * extension modules and package classes for a React instance, gates opening RN or cloud games,
 * forwards RN game audio, and exposes the resource downloader and the Lua game API.
 */
package com.dallevex.live.rngame.api;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.mint.client.base.video.VideoStream;

import java.nio.ByteBuffer;
import java.util.List;

import app.core.AudioStreamManager;

/**
 * 暴露业务模块可访问的rn实现接口,
 * 业务模块更多的rn实现移步到rn实现模块IReactRnGameRnService实现
 */
public interface IReactGameService {

    void onCreate(AudioStreamManager audioStreamModule, VideoStream mVideoStream);

    boolean isRunningRnGame();

    void onEglContextResult(long eglContext);

    void onDestroy();

    IResourceManager getResourceManager();

    void onStartRnGame();

    List<BaseHyExtModule> getHYExtGameModule(ReactApplicationContext reactApplicationContext, ReactInstanceManager reactInstanceManager);

    List<Class<? extends ReactPackage>> getHYExtGamePackageClass();

    String canOpenRnGame();

    String canOpenCloudGame();

    long getEglContext();

    boolean containsMiniGame();

    /**
     * A ByteBuffer carries no audio format, so size, sampleRate, channel and format are passed
     * beside it.
     */
    void onRnGameAudioCallback(String dataInfo, ByteBuffer buffer, int size, int sampleRate, int channel, int format);

    VideoStream getVideoStream();

    ILuaGameApi getLuaGameApi();
}
