package com.duowan.kiwi.livefloatingvideo.api;

import android.app.Activity;
import android.content.Intent;

import com.duowan.auk.NoProguard;
import com.duowan.kiwi.livefloatingvideo.callback.FloatLiveLifeCycleObserver;
import com.duowan.kiwi.livefloatingvideo.callback.LeaveChannelCallback;
import com.duowan.kiwi.livefloatingvideo.callback.ReturnLivingRoomCallback;

/**
 * Manager to control the view of floating permission
 **/
public interface IFloatingPermissionVideo extends NoProguard {

    //注册LifeCycle观察者
    void registerLifeCycleObserver(Object context, FloatLiveLifeCycleObserver liveLifeCycleObserver);

    //获取主播名字
    String getPresenterName();

    /**
     * Pass the same context and observer given to registerLifeCycleObserver so the matching
     * registration is removed.
     */
    void unregisterLifeCycleObserver(Object context, FloatLiveLifeCycleObserver liveLifeCycleObserver);

    //get the floating view pid
    long getPid();

    //reset floating play time
    void setFixedStartTime();

    //判断是否满足浮窗开播的条件
    boolean preparedFloating();

    //Judge the floating view is floating
    boolean inFloating();


    //true means floating permission is open, others are not
    boolean checkPermission();

    /**
     * Shown the dialog if floating permission is closed
     *
     * @param activity    activity
     * @param requestCode requestCode to callback in activity's onActivityResult
     */
    void applyPermission(Activity activity, int requestCode);

    /**
     * 申请悬浮窗权限
     *
     * @param activity    将结果返回到此Activity
     * @param requestCode 请求码
     * @param isShow      是否弹出自定义悬浮窗对话框
     */
    void applyPermission(Activity activity, int requestCode, boolean isShow);

    /**
     * 申请悬浮窗权限
     *
     * @param activity
     * @param isShow
     * @param fromWhere  来自于什么场景
     */
    void applyPermission(Activity activity, boolean isShow,String fromWhere);



    //检查当前悬浮窗的状态，是否显示当前界面
    boolean checkDialogState();


    /**
     * Start floating
     *
     * @param intent the intent to start floating with
     */
    void start(Intent intent);

    /**
     * Stop floating
     *
     * @param stopFlag flag passed when stopping floating
     */
    void stop(boolean stopFlag);

    /**
     * Callbacks added here should be removed with removeLeaveChannelCallback once the caller no
     * longer needs them.
     */
    void addLeaveChannelCallback(LeaveChannelCallback callback);

    void removeLeaveChannelCallback(LeaveChannelCallback callback);

    /**
     * Reports whether the floating view is showing on the live room, as opposed to isShown which
     * carries no such condition in its name.
     */
    boolean isShowOnLiveRoom();

    /**
     * Whether the floating view is currently shown; callers must handle the mock implementation,
     * which always answers false.
     */
    boolean isShown();

    /**
     * Callers that register here should unregister with removeReturnLivingRoomCallback when done.
     */
    void addReturnLivingRoomCallback(ReturnLivingRoomCallback callback);

    void removeReturnLivingRoomCallback(ReturnLivingRoomCallback callback);

    /**
     * May return null; the mock implementation always does.
     */
    String getLiveDesc();

    /**
     * May return null; the mock implementation always does.
     */
    String getLiveScreenShot();

    //退出频道
    void leaveChannel();


    /**
     * Read the mute state rather than tracking it separately, since forceSetMute and setMute can
     * both change it.
     */
    boolean isMute();

    /**
     * Kept separate from setMute so callers can choose between the forced path and the ordinary
     * one.
     */
    void forceSetMute(boolean mute);

    // 设置静音
    void setMute(boolean mute);

    /**
     * 设置是否能重置scale模式
     *
     * @param canReset 是否能重置
     */
    void setCanResetScaleMode(boolean canReset);

    /**
     * 是否需要浮层小视频
     */
    boolean isNeedShowFloating();

    /**
     * 存储是否需要浮层小视频
     */
    void saveShowFloating(boolean isShow);

    /**
     * 浮层小视频是否在其它APP上显示
     */
    boolean isFloatingShowOtherApp();

    /**
     * 保存是否需要在其他应用上显示悬浮窗
     */
    void saveFloatingShowOtherApp(boolean isShow);

    /**
     * The second flag is passed together with the mode change and controls auto close dismissal.
     */
    void setNoVoiceMode(boolean isNoVoiceMode, boolean dismissAutoClose);

    boolean isInNoVoiceMode();

    /**
     * Kept apart from isInNoVoiceMode so callers can ask about disabled voice independently of the
     * mode.
     */
    boolean isDisabledVoice();

    void showFloatingHideTip();

    void onFloatingDialogShown();

    void switchVoice();

    /**
     * Callers should ask this before showing the floating dialog and report the display through
     * onFloatingDialogShown.
     */
    boolean shouldShowFloatingDialog();

    /**
     * Notifies the implementation when the 4G auto play setting changes.
     */
    void onAllow4GAutoPlayChanged(boolean isAllow4GAutoPlay);

    /**
     * Returns false in the mock implementation, so callers must not rely on a true answer.
     */
    boolean needKeep();

    //是否按规则关闭浮窗
    boolean isCloseFloatingByRule();

    /**
     * 设置是否固定
     */
    void setFixed(boolean fixed);

    /**
     * 上报固定播放的时长
     */
    void reportFixedPlayLength();

    /**
     * 判断当前进入的直播间和当前固定的直播间是否是同一个直播间
     */
    boolean isTheSameLiveRoom();
}
