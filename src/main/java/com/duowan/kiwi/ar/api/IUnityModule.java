package com.duowan.kiwi.ar.api;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.Surface;

import com.duowan.HUYA.ConsumeGiftRsp;
import com.duowan.ark.bind.ViewBinder;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import app.core.ActionParams;

/**
 * Main entry to the Unity runtime, covering app and scene lifecycle, streaming, effects, the
 * virtual live room and preloaded resources.
 */
public interface IUnityModule {

    /**
     * 开始unity场景的探测
     */
    void scanPlane();

    /**
     * 停止unity场景的探测,播放2d场景的动画
     */
    void resetPlane();

    /**
     * 获取是否使用Unity动画
     */
    boolean useUnityAnimation();

    /**
     * 设置视频流的宽高
     */
    void setVideoStreamInfo(int contentWidth, int contentHeight);

    /**
     * 切换直播流
     */
    void onSwitchStream();

    /**
     * 渲染结束
     */
    void onRenderEnd();

    /**
     * 主页resume
     */
    void onHomepageResume();

    /**
     * 退出Unity
     */
    void quit();

    /**
     * 是否正在运行
     * @return 是否正在运行
     */
    boolean isRunning();


    /**
     * 根据场景名和应用名确认当前运行状态
     * @param app 应用名
     * @param scene 场景名
     * @return true 正在运行
     */
    boolean isRunning(String app, String scene);


    /**
     * Scene 是否是AR场景
     * @return Scene 是AR场景
     */
    boolean isARScene();

    /**
     * Current scene name, counterpart of app().
     */
    String scene();

    /**
     * 获取当前app名字
     * @return app名字
     */
    String app();

    /**
     * 上次退出的时间
     */
    long lastQuitTime();

    /**
     * 下载基础资源
     */
    void downloadBaseResource();

    /**
     *  启动3D APP
     */
    boolean start(Activity activity, String appName);

    /**
     *  启动3D APP
     */
    boolean start(Activity activity, String appName, String scene, String about);

    /**
     *  启动3D APP，带额外参数
     */
    boolean start(Activity activity, String appName, String scene, String about, Map<String, String> params);

    /**
     * 开始推流
     */
    void startStream1(Surface surface);

    /**
     * Has no Surface parameter, unlike startStream1(Surface).
     */
    void startStream();

    /**
     * 停止推流
     */
    void stopStream();

    /**
     * Shows or hides the process dialog; isOn picks which, and isMinScreen tells the caller's
     * screen mode.
     */
    void showProcessDialog(Activity activity, boolean isOn, ActionParams actionParams, boolean isMinScreen);

    /**
     * 资源是否全部加载完毕
     *
     * @return true:全部资源加载完毕
     */
    boolean isAllResLoaded();

    /**
     * 获取UnitySurface
     *
     * @return Surface
     */
    Surface getPlayerSurface();

    /**
     * 设置动画加载回调
     *
     * @param listener IAnimationListener
     */
    void setAnimationListener(IAnimationListener listener);

    /**
     * 设置Surface
     */
    void setSurface(Surface surface, int width, int height);

    /**
     * 切换ar特效
     *
     * @param effectType 特效类型
     * @param effectId 道具id
     */
    void changeEffect(int effectType, int effectId);

    /**
     * 使用缓存的特效进行切换
     */
    void changeEffectFromCache();

    /**
     * 重置特效
     *
     * @param effectType 特效类型
     */
    void resetEffect(int effectType);

    /**
     * 判断app名是否存在
     */
    boolean isAppNameExist(String appName);

    /**
     * 获取app名列表
     */
    List<String> getAppNameList();

    /**
     * 设置app名列表
     */
    void setAppNameList(List<String> nameList);

    /**
     * 重置app名列表
     */
    void resetAppNameList();


    /**
     * RN通知sdk 礼物数据
     */
    void sendPropsRsp(ConsumeGiftRsp giftRsp);

    /**
     * 是否需要长按
     */
    boolean isNeedLongPress();

    /**
     * 是否有虚拟直播间
     */
    boolean hasVirtualLiveRoom();

    /**
     * Lifecycle hooks forwarded from the host screen.
     */
    void onPause();

    void onResume();

    /**
     * dispatchTouchEvent
     */
    void dispatchTouchEvent(MotionEvent event);

    /**
     * 绑定是否有虚拟直播间
     */
    <V> void bindHasVirtualLiveRoom(V lifecycleOwner, ViewBinder<V, Boolean> bind);


    /**
     * 解绑是否有虚拟直播间
     *
     * @param lifecycleOwner
     */
    <V> void unbindHasVirtualLiveRoom(final V lifecycleOwner);

    /**
     * 绑定是否有虚拟赛事直播间
     */
    <V> void bindHasVirtualMatchLiveRoom(V lifecycleOwner, ViewBinder<V, Boolean> bind);

    /**
     * 解绑是否有虚拟赛事直播间
     */
    <V> void unbindHasVirtualMatchLiveRoom(V lifecycleOwner);


    /**
     * 是否已请求相机权限
     */
    boolean hasRequestCameraPermission();

    /**
     * 设置是否已请求相机权限
     */
    void setHasRequestCameraPermission(boolean open);

    /**
     * 更新预加载资源
     */
    void updatePreloadVrResourceMap(Map<String, PreloadVrResourceData> map);

    /**
     * 获取预加载资源
     */
    Map<String, PreloadVrResourceData> getPreloadVrResourceMap();

    /**
     * 获取单个预加载资源
     */
    PreloadVrResourceData getPreloadVrResourceData(String key);

    /**
     * 重置预加载资源
     */
    void resetPreloadVrResourceMap();

    /**
     * Tells whether the current scene is 2D; sits beside isARScene() and isDIYScene().
     */
    boolean is2DScene();

    /**
     * 是否DIY场景
     */
    boolean isDIYScene();

    /**
     * Gives access to the factory for Unity-related UI screens.
     */
    IUnityNativeUI getUnityNativeUI();

    /**
     * 设置进入直播间是否预加载虚拟直播
     */
    void setJoinLiveWithVrPreload(boolean preload);

    /**
     * 虚拟直播间是否在运行
     */
    boolean isVirtualRoomRunning();

    /**
     * Checks whether the virtual room is running with its app started from the foreground.
     */
    boolean isVirtualRoomRunningAppFromForeGround();

    /**
     * 预先启动
     */
    boolean preStart();

    /**
     * 进入直播间并启动虚拟直播间
     */
    void joinLiveAndStartVrRoom(long liveId);

    /**
     * 是否支持虚拟直播
     */
    boolean isSupportVirtualLive();

    /**
     * 是否支持Unity动画
     */
    boolean isSupportUnityAnimation();

    /**
     * 当获取到视频帧数据
     * @param image
     */
    void onTextureData(ByteBuffer image, long pts, int width, int height, boolean isThumb);

    /**
     * 设置顶层Activity
     * @param activity this
     */
    void setTopActivity(Activity activity);
}
