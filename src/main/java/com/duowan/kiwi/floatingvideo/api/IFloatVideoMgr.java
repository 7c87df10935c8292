/*
 * Contract for the manager behind floating live playback: it starts and stops the floating video,
 * checks and requests the overlay permission, and controls mute and voice-only mode. It also
 * stores user choices and reports playing time. Start comes from a LiveRoomParam with a FromType
 * or from an Intent with a live ticket, and stop takes a quit flag. Listeners of type
 * IFloatingVideoStatusListener and IGangUpFloatingRebootCallback are attached through its register
 * methods, and the status listener has a matching unregister. Nothing here shows how an
 * implementation orders these calls or shares state among them.
 */
package com.duowan.kiwi.floatingvideo.api;

import android.app.Activity;
import android.content.Intent;

import com.duowan.kiwi.floatingvideo.bean.FromType;
import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.livefloatingvideo.callback.FloatLiveLifeCycleObserver;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.status.api.AlertId;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.LiveRoomParam;

public interface IFloatVideoMgr {
    /**
     * Overload without the showTip flag, so the caller cannot choose whether a tip is shown.
     */
    void applyPermission(@NotNull Activity activity, int requestCode);

    void applyPermission(@NotNull Activity activity, int requestCode, boolean showTip);

    boolean checkDialogState();

    boolean checkPermission();

    void clearQuitChannelDelay();

    void forceSetMute(boolean mute);

    Map<Object, FloatLiveLifeCycleObserver> getFloatLiveLifeCycleObserverMap();

    String getLiveDesc();

    String getLiveScreenShot();

    long getPid();

    String getPresenterName();

    void homePageResumed(boolean resumed);

    boolean inFloating();

    boolean isFloatingShowOtherApp();

    boolean isInNoVoiceMode();

    boolean isLivingActivityRunning();

    boolean isMute();

    boolean isNeedShowFloating();

    boolean isShowOnLiveRoom();

    boolean isShown();

    boolean isTheSameLiveRoom();

    boolean needInitMute();

    boolean needKeep();

    void onCustomBarHeightChanged(int height);

    void onNotificationPlay(IPauseResumeListener listener);

    void onStartFloating();

    void onVideoSizeChanged(long id, int width, int height);

    void preStart(@NotNull Intent intent, AlertId alertId);

    boolean preparedFloating();

    void registerFloatingVideoStatusListener(IFloatingVideoStatusListener listener);

    void registerRebootCallback(IGangUpFloatingRebootCallback callback);

    void reportFixedPlayLength();

    void saveFloatingShowOtherApp(boolean show);

    void saveShowFloating(boolean show);

    void setFixed(boolean fixed);

    void setFixedStartTime();

    void setFloatingStatus(boolean floating);

    void setMute(boolean mute);

    void setNoVoiceMode(boolean noVoice);

    /**
     * The second flag sets whether the no-voice choice is persisted; the shorter overload leaves
     * it unset.
     */
    void setNoVoiceMode(boolean noVoice, boolean persist);

    void showFloatingHideTip();

    void showVoiceButton(boolean show);

    /**
     * The fromType value records which of the FromType paths asked for floating playback.
     */
    void start(@NotNull LiveRoomParam liveRoomParam, boolean force, FromType fromType);

    void startGangUpFloating(@NotNull Intent intent, ILiveTicket liveTicket);

    void stop(boolean quit);

    void stopVideoFixed(IPauseResumeListener listener);

    void switchVoice();

    void unRegisterFloatingVideoStatusListener(IFloatingVideoStatusListener listener);
}
