/*
 * Holds the audio stream, video stream, Lua game manager and EGL context handle that in-stream
 * games share; onCreate sets them and onDestroy drops them. The two can-open checks query the
 * multi-live, virtual-model and leaf services and return a user message when opening is blocked,
 * or an empty string when it is allowed. Game audio arriving from the native side is forwarded to
 * the audio stream with echo cancellation switched on. The running check combines mini-game React
 * views, floating extensions and Lua game state. It also supplies the React package classes and
 * native modules to register for the game bridge.
 */
package com.dallevex.live.hyext.impl;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkValue;
import com.duowan.live.virtual.api.IVirtualService;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.leaf.api.ILeafService;
import com.dallevex.live.multilive.api.IMutiLiveService;
import com.dallevex.live.rngame.api.ILuaGameApi;
import com.dallevex.live.rngame.api.IReactGameService;
import com.dallevex.live.rngame.api.IResourceManager;
import com.dallevex.live.rngame.module.HYExtGameModule;
import com.dallevex.live.rngame.module.HYExtInteractModule;
import com.dallevex.live.rngame.module.HYExtLeafModule;
import com.dallevex.live.rngame.module.HYExtMiniGame;
import com.dallevex.live.rngame.resource.HyExtResourceManagerImpl;
import com.dallevex.mint.client.base.video.VideoStream;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.AudioSessionHelper;
import app.core.AudioStreamManager;
import app.core.CrashSafeListUtil;
import app.core.ExtManager;
import app.core.HyGameReactPackage;
import app.core.LuaGameManager;
import app.core.ReactExtHelper;
import app.core.ReactGamePackage;
import app.core.ScreenLifecycle;
import app.core.ServiceCenter;

public class ReactRnGameService extends ScreenLifecycle implements IReactGameService {

    /**
     * 声流对象
     */
    public AudioStreamManager mAudioStream;

    /**
     * 流对象
     */
    public VideoStream mVideoStream;

    /**
     * Lua游戏管理器
     */
    public LuaGameManager mLuaGameManager;

    /**
     * EGL Context 句柄
     */
    public long mEglContextNativeHandle;

    /**
     * Created on the first getResourceManager call and reused by later calls.
     */
    public IResourceManager mResourceManager;

    @Override
    public void onCreate(AudioStreamManager audioStreamManager, VideoStream stream) {
        mAudioStream = audioStreamManager;
        mVideoStream = stream;
        mLuaGameManager = new LuaGameManager();
    }

    @Override
    public void onDestroy() {
        mAudioStream = null;
        mVideoStream = null;
        // The manager is released before its reference is dropped; a later getLuaGameApi call
        // builds a fresh one.
        if (mLuaGameManager != null) {
            mLuaGameManager.release();
            mLuaGameManager = null;
        }
    }

    @Override
    public String canOpenCloudGame() {
        // Checks run in order and the first blocking one wins; a missing service counts as not
        // blocking. For example, with any device attached in multi-live, the multi-mic message is
        // returned without the virtual or leaf checks being made.
        IMutiLiveService mutiService = ServiceCenter.getInstance().getService(IMutiLiveService.class);
        IVirtualService virtualService = ServiceCenter.getInstance().getService(IVirtualService.class);
        ILeafService leafService = ServiceCenter.getInstance().getService(ILeafService.class);
        if (mutiService != null && !mutiService.deviceIsEmpty())
            return ArkValue.gContext.getString(R.string.muti_mic_mode_cloud_game_not_open);

        if (virtualService != null && virtualService.isVirtualModelLiving(false))
            return ArkValue.gContext.getString(R.string.virtual_mode_cloud_game_not_open);

        if (leafService != null && leafService.isOpenLeafTask()) {
            // Fills the leaf tag name into the message template, formatted with Locale.CHINA.
            return String.format(Locale.CHINA, ArkValue.gContext.getString(R.string.leaf_task_close_cloud_game_tip), leafService.getLeafTagName());
        }
        return "";
    }

    @Override
    public String canOpenRnGame() {
        IMutiLiveService mutiService = ServiceCenter.getInstance().getService(IMutiLiveService.class);
        IVirtualService virtualService = ServiceCenter.getInstance().getService(IVirtualService.class);
        ILeafService leafService = ServiceCenter.getInstance().getService(ILeafService.class);
        // Unlike the cloud-game check, this one blocks whenever this device is not the main one,
        // rather than whenever any device is attached; it reuses the cloud-game messages.
        if (mutiService != null && !mutiService.deviceIsMain())
            return ArkValue.gContext.getString(R.string.muti_mic_mode_cloud_game_not_open);

        if (virtualService != null && virtualService.isVirtualModelLiving(false))
            return ArkValue.gContext.getString(R.string.virtual_mode_cloud_game_not_open);

        if (leafService != null && leafService.isOpenLeafTask()) {
            return String.format(Locale.CHINA, ArkValue.gContext.getString(R.string.leaf_task_close_cloud_game_tip), leafService.getLeafTagName());
        }
        return "";
    }

    @Override
    public void onEglContextResult(long nativeHandle) {
        // The handle is stored as given; getEglContext returns 0 until this has been called.
        mEglContextNativeHandle = nativeHandle;
    }

    @Override
    public void onRnGameAudioCallback(String GameId, ByteBuffer buffer, int sampleRate, int channel, int bitsPerSample, int frameCount) {
        // Buffers are dropped when no stream is set, that is before onCreate or after onDestroy;
        // echo cancellation is switched on again for every buffer before it is sent.
        if (mAudioStream != null) {
            mAudioStream.setEchoCancellationOn(true);
            mAudioStream.sendBuffer(GameId, buffer, sampleRate, channel, bitsPerSample, frameCount);
        }
    }

    @Override
    public long getEglContext() {
        return mEglContextNativeHandle;
    }

    @Override
    public ILuaGameApi getLuaGameApi() {
        // Recreates the manager on demand, so callers get a non-null API even after onDestroy.
        if (mLuaGameManager == null) {
            mLuaGameManager = new LuaGameManager();
        }
        return mLuaGameManager;
    }

    @Override
    public boolean isRunningRnGame() {
        // True for any mini-game React view or active floating extension, or when the Lua manager
        // reports a running game or a pending pre node.
        if (containsMiniGame() || ExtManager.getInstance().hasActiveFloatExt()) {
            return true;
        }
        if (mLuaGameManager != null &&
                (mLuaGameManager.isRunningLuaGame() ||
                        mLuaGameManager.hasPreNode())) {
            return true;
        }
        return false;
    }

    @Override
    public void onStartRnGame() {
        // Only when an audio stream exists is the game audio session enabled and echo cancellation
        // switched on.
        if (mAudioStream != null) {
            AudioSessionHelper.setGameAudioEnabled(true);
            mAudioStream.setEchoCancellationOn(true);
        }
    }

    @Override
    public VideoStream getVideoStream() {
        return mVideoStream;
    }

    @Override
    public boolean containsMiniGame() {
        // Scans the running React views of IReactService; returns false when that service is
        // absent.
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService != null) {
            for (ExtMain extMain : reactService.getRunningReactView()) {
                if (ReactExtHelper.isMiniGame(extMain))
                    return true;
            }
        }
        return false;
    }

    @Override
    public IResourceManager getResourceManager() {
        if (null == mResourceManager) {
            mResourceManager = new HyExtResourceManagerImpl();
        }
        return mResourceManager;
    }

    @Override
    public List<Class<? extends ReactPackage>> getHYExtGamePackageClass() {
        List<Class<? extends ReactPackage>> classList = new ArrayList<>();
        // Builds a new list on each call, with ReactGamePackage placed before HyGameReactPackage.
        CrashSafeListUtil.add(classList, ReactGamePackage.class);
        CrashSafeListUtil.add(classList, HyGameReactPackage.class);
        return classList;
    }

    @Override
    public List<BaseHyExtModule> getHYExtGameModule(ReactApplicationContext context, ReactInstanceManager instanceManager) {
        // Builds four new modules on each call from the same context and instance manager, and
        // returns them in this order.
        HYExtMiniGame hyExtMiniGame = new HYExtMiniGame(context, instanceManager);
        HYExtGameModule hYExtGameModule = new HYExtGameModule(context, instanceManager);
        HYExtInteractModule interactModule = new HYExtInteractModule(context, instanceManager);
        HYExtLeafModule leafModule = new HYExtLeafModule(context, instanceManager);
        List<BaseHyExtModule> modules = new ArrayList<>();
        CrashSafeListUtil.add(modules, hyExtMiniGame);
        CrashSafeListUtil.add(modules, hYExtGameModule);
        CrashSafeListUtil.add(modules, interactModule);
        CrashSafeListUtil.add(modules, leafModule);
        return modules;
    }
}
