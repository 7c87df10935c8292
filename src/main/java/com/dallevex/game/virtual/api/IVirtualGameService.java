/*
 * Declares the contract for the live-stream virtual avatar feature. It covers setting up avatar
 * data, starting and stopping 3D game sessions, reporting live and theme events, and audio
 * settings. Frame geometry is passed as a VirtualPandantInfo together with width, height and a
 * preview Rect. Implementations decide the order in which these calls are valid, since this
 * interface imposes none.
 */
package com.dallevex.game.virtual.api;

import android.graphics.Rect;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.game.virtual.IVirtualCallback;
import com.dallevex.game.virtual.IVirtualGameHandler;
import com.dallevex.game.virtual.entity.VirtualItem;
import com.dallevex.game.virtual.entity.VirtualPandantInfo;

public interface IVirtualGameService {
    void initVirtualDataOrigin();

    void updateVideoInfoOrigin();

    /**
     * 返回3d setting页
     *
     * @param manager  获取句柄
     * @param landscape 是否支持横屏
     * @param clickFromTheme 是不是直接通过游戏主题入口进来
     */
    void startVirtualImageSetActivity(FragmentActivity manager, boolean landscape, boolean clickFromTheme);

    /**
     * 上报开始直播
     */
    void reportVirtualBeginLiveOrigin();

    void startReportTimerOnSmartHelper(String roomId);

    void stopReportSmartTimer();

    void startLiveSuccess();

    /**
     * 开播前准备处理虚拟形象
     */
    void pushReady();

    void stopVirtual3DGame();

    void stopVirtual3DGameTheme();

    /**
     * Takes a VirtualItem, which bundles the avatar image, the background and the frame geometry
     * into one object; implementations define what the returned String holds.
     */
    String startGame3DLive(VirtualItem item);

    boolean hasConnectSucceeded();

    void changeVirtualModel(String filePath);

    void endLive();

    void abortVirtual();

    void onUploadVideo(long videoId);

    /**
     * @return 是否支持使用虚拟
     */
    boolean isEnableVirtual();

    /**
     * 上报开始直播
     */
    void reportBeginLive();

    boolean useNewAudioDetect();

    boolean isCommonGameType();

    /***
     * 获取强度系数
     */
    int getVirtualAudioKitFactor();

    void reportGameThemeStart(String gameId);

    void reportGameThemeClick(String gameName);

    boolean startVirtualGameTheme();

    /**
     * This is the only method that links IVirtualCallback and IVirtualGameHandler: the caller
     * passes a callback in and gets a handler back.
     */
    IVirtualGameHandler newVirtualModelHandler(IVirtualCallback callback);

    void setVirtualOriginFromTheme(String filePath);

    String startGame3DFromTheme(String filePath, int width, int height, Rect previewSize);

    /**
     * Has the same parameter list as sendNewVirtualGameCodec, so both receive the frame geometry
     * together with width, height and the preview Rect.
     */
    void setVirtualGameVideoInfo(VirtualPandantInfo date, int width, int height, Rect previewSize);

    void sendNewVirtualPosition(VirtualPandantInfo data);

    boolean isStartCloudGaming();

    void addVirtualToTheme();

    void updateSound(float voice);

    boolean isHasStartVirtualGameOld();

    boolean isOpenVirtualGameNew();

    void closeAutoStartVirtualOld();

    boolean shouldAutoStartVirtualOld();

    void onDestroy();

    void onLogout();

    void sendNewVirtualGameCodec(VirtualPandantInfo date, int width, int height, Rect previewSize);

    boolean hasUseVirtual();
}
