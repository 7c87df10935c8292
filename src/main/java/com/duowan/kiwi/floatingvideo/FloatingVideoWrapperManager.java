/*
 * Acts as the main floating-video manager service and sends calls down three routes. Starting,
 * sizing, listeners and home-page state go straight to the FloatingVideoMgr singleton. Voice
 * buttons, observers and window play state go to FloatingWindowMgr. Permission, mute, voice-mode
 * and display queries are looked up on each call from ServiceCenter2 as the
 * IFloatingPermissionVideo service, which FloatingVideoService implements by forwarding to
 * FloatingVideoMgr as well. The class owns one FloatingLivePresenter, and stopVideoFixed adds its
 * own guard checks before pausing playback.
 */
package com.duowan.kiwi.floatingvideo;

import android.app.Activity;
import android.content.Intent;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.floatingvideo.api.IFloatVideoMgr;
import com.duowan.kiwi.floatingvideo.api.IFloatingVideoStatusListener;
import com.duowan.kiwi.floatingvideo.api.IGangUpFloatingRebootCallback;
import com.duowan.kiwi.floatingvideo.bean.FromType;
import com.duowan.kiwi.floatingvideo.view.FloatingVideoMgr;
import com.duowan.kiwi.floatingvideo.view.FloatingWindowMgr;
import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.livefloatingvideo.callback.FloatLiveLifeCycleObserver;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.status.api.AlertId;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingVideoModule;
import app.core.FloatingLivePresenter;
import app.core.LiveRoomParam;
import app.core.ServiceCenter2;

@Service
public class FloatingVideoWrapperManager extends AbsXService implements IFloatVideoMgr {
    /**
     * Created along with the service; register is called on it in onStart and unregister in
     * onStop, and onStartFloating and needInitMute also use it.
     */
    public final FloatingLivePresenter mFloatingVideoPresenter = new FloatingLivePresenter();

    @Override
    public void onStart() {
        mFloatingVideoPresenter.register();
    }

    /**
     * Tells the presenter that the floating video has started; this call does not start playback
     * itself.
     */
    @Override
    public void onStartFloating() {
        mFloatingVideoPresenter.onVideoStart();
    }

    @Override
    public void onStop() {
        mFloatingVideoPresenter.unregister();
    }

    @Override
    public void start(@NotNull LiveRoomParam params, boolean isDoubleHit, FromType fromType) {
        FloatingVideoMgr.getInstance().start(params, isDoubleHit, fromType);
    }

    @Override
    public void preStart(Intent intent, AlertId alertId) {
        FloatingVideoMgr.getInstance().preStart(intent, alertId);
    }

    /**
     * The service is looked up on each call rather than cached, so whichever
     * IFloatingPermissionVideo implementation ServiceCenter2 returns at that moment handles the
     * request; the same holds for every ServiceCenter2 call below.
     */
    @Override
    public boolean preparedFloating() {
        return ServiceCenter2.getService(IFloatingPermissionVideo.class).preparedFloating();
    }

    @Override
    public void showVoiceButton(boolean isShow) {
        FloatingWindowMgr.showVoiceButton(isShow);
    }

    @Override
    public void onCustomBarHeightChanged(int barHeight) {
        FloatingVideoMgr.getInstance().onCustomBarHeightChanged(barHeight);
    }

    @Override
    public void applyPermission(Activity activity, int requestCode) {
        ServiceCenter2.getService(IFloatingPermissionVideo.class).applyPermission(activity, requestCode);
    }

    @Override
    public void applyPermission(Activity activity, int requestCode, boolean checked) {
        ServiceCenter2.getService(IFloatingPermissionVideo.class).applyPermission(activity, requestCode, checked);
    }

    @Override
    public boolean checkDialogState() {
        return ServiceCenter2.getService(IFloatingPermissionVideo.class).checkDialogState();
    }

    @Override
    public boolean checkPermission() {
        return ServiceCenter2.getService(IFloatingPermissionVideo.class).checkPermission();
    }

    @Override
    public long getPid() {
        return ServiceCenter2.getService(IFloatingPermissionVideo.class).getPid();
    }

    @Override
    public boolean isShown() {
        return ServiceCenter2.getService(IFloatingPermissionVideo.class).isShown();
    }

    /**
     * Unlike most queries here, this one goes to FloatingVideoMgr, while FloatingVideoService
     * answers the same question straight from FloatingPreferences.
     */
    @Override
    public boolean isNeedShowFloating() {
        return FloatingVideoMgr.getInstance().isNeedShowFloating();
    }

    @Override
    public void homePageResumed(boolean isPagerResumed) {
        FloatingVideoMgr.getInstance().homePageResumed(isPagerResumed);
    }

    @Override
    public void saveFloatingShowOtherApp(boolean isShow) {
        ServiceCenter2.getService(IFloatingPermissionVideo.class).saveFloatingShowOtherApp(isShow);
    }


    /**
     * Also answered by FloatingVideoMgr, whereas FloatingVideoService reads this flag from
     * FloatingPreferences.
     */
    @Override
    public boolean isFloatingShowOtherApp() {
        return FloatingVideoMgr.getInstance().isFloatingShowOtherApp();
    }

    @Override
    public boolean isTheSameLiveRoom() {
        return ServiceCenter2.getService(IFloatingPermissionVideo.class).isTheSameLiveRoom();
    }


    @Override
    public boolean isLivingActivityRunning() {
        return FloatingVideoMgr.getInstance().isLivingActivityRunning();
    }

    /** 已经在浮窗模式中 */
    @Override
    public boolean inFloating() {
        return ServiceCenter2.getService(IFloatingPermissionVideo.class).inFloating();
    }

    @Override
    public void setFixed(boolean isFixed) {
        ServiceCenter2.getService(IFloatingPermissionVideo.class).setFixed(isFixed);
    }

    @Override
    public void setFixedStartTime() {
        ServiceCenter2.getService(IFloatingPermissionVideo.class).setFixedStartTime();
    }

    @Override
    public void reportFixedPlayLength() {
        ServiceCenter2.getService(IFloatingPermissionVideo.class).reportFixedPlayLength();
    }

    @Override
    public void saveShowFloating(boolean needSave) {
        ServiceCenter2.getService(IFloatingPermissionVideo.class).saveShowFloating(needSave);
    }

    @Override
    public void setMute(boolean isMute) {
        ServiceCenter2.getService(IFloatingPermissionVideo.class).setMute(isMute);
    }

    @Override
    public boolean isMute() {
        return ServiceCenter2.getService(IFloatingPermissionVideo.class).isMute();
    }

    @Override
    public void forceSetMute(boolean isMute) {
        ServiceCenter2.getService(IFloatingPermissionVideo.class).forceSetMute(isMute);
    }

    /**
     * Answered by the presenter's live-active state, not by any mute flag kept in the floating
     * manager.
     */
    @Override
    public boolean needInitMute() {
        return mFloatingVideoPresenter.isLiveActive();
    }

    @Override
    public boolean needKeep() {
        return ServiceCenter2.getService(IFloatingPermissionVideo.class).needKeep();
    }

    @Override
    public Map<Object, FloatLiveLifeCycleObserver> getFloatLiveLifeCycleObserverMap() {
        return FloatingWindowMgr.getFloatLiveLifeCycleObserverMap();
    }

    @Override
    public void onVideoSizeChanged(long presenterUid, int width, int height) {
        FloatingVideoMgr.getInstance().onVideoSizeChanged(presenterUid, width, height);
    }

    @Override
    public void switchVoice() {
        FloatingWindowMgr.switchVoice();
    }

    @Override
    public String getPresenterName() {
        return ServiceCenter2.getService(IFloatingPermissionVideo.class).getPresenterName();
    }

    @Override
    public void setNoVoiceMode(boolean isNoVoice, boolean isShowToast) {
        ServiceCenter2.getService(IFloatingPermissionVideo.class).setNoVoiceMode(isNoVoice, isShowToast);
    }

    /**
     * Shorthand that passes true as the second flag, which is named isShowToast here and
     * needAnimation in FloatingVideoService.
     */
    @Override
    public void setNoVoiceMode(boolean isNoVoice) {
        setNoVoiceMode(isNoVoice, true);
    }

    @Override
    public boolean isInNoVoiceMode() {
        return ServiceCenter2.getService(IFloatingPermissionVideo.class).isInNoVoiceMode();
    }

    @Override
    public void showFloatingHideTip() {
        ServiceCenter2.getService(IFloatingPermissionVideo.class).showFloatingHideTip();
    }

    @Override
    public void stop(boolean needRestoreVideo) {
        ServiceCenter2.getService(IFloatingPermissionVideo.class).stop(needRestoreVideo);
    }

    @Override
    public String getLiveDesc() {
        return ServiceCenter2.getService(IFloatingPermissionVideo.class).getLiveDesc();
    }

    @Override
    public boolean isShowOnLiveRoom() {
        return ServiceCenter2.getService(IFloatingPermissionVideo.class).isShowOnLiveRoom();
    }

    @Override
    public void registerFloatingVideoStatusListener(IFloatingVideoStatusListener listener) {
        FloatingVideoMgr.getInstance().registerFloatingVideoStatusListener(listener);
    }

    @Override
    public void unRegisterFloatingVideoStatusListener(IFloatingVideoStatusListener listener) {
        FloatingVideoMgr.getInstance().unRegisterFloatingVideoStatusListener(listener);
    }

    @Override
    public void setFloatingStatus(boolean isFloating) {
        FloatingVideoMgr.getInstance().setStop();
    }

    @Override
    public String getLiveScreenShot() {
        return ServiceCenter2.getService(IFloatingPermissionVideo.class).getLiveScreenShot();
    }

    @Override
    public void onNotificationPlay(IPauseResumeListener listener) {
        FloatingVideoMgr.getInstance().onNotificationPlay(listener);
    }

    /**
     * Pauses the floating video unless one of two guards returns early, and in that case neither
     * the window nor the listener is touched.
     */
    @Override
    public void stopVideoFixed(IPauseResumeListener listener) {
        // In the foreground, a running living activity means this call stops nothing; in the
        // background that check is skipped.
        if (BaseApp.isForeGround()) {
            if (FloatingVideoMgr.getInstance().isLivingActivityRunning()) {
                return;
            }
        }
        // The current room's presenter uid is compared with the pid the floating manager is
        // playing.
        long livePid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // A zero pid on either side lets the stop go ahead; only two non-zero, different pids skip
        // it. For example, floating pid 100 with live pid 200 returns here, while floating pid 100
        // with live pid 0 goes on to stop.
        if (FloatingVideoMgr.getInstance().getPid() != 0 && livePid != 0 && livePid != FloatingVideoMgr.getInstance().getPid()) {
            return;
        }
        // The window's play status is updated before the video is stopped, and the listener is
        // told onPaused last, with the floating pid.
        FloatingWindowMgr.getInstance().onLivePlayStatusChanged(true);
        FloatingVideoMgr.getInstance().stopVideo();
        if (listener != null) {
            listener.onPaused(FloatingVideoMgr.getInstance().getPid());
        }
    }

    @Override
    public void clearQuitChannelDelay() {
        FloatingVideoMgr.getInstance().clearQuitChannelDelay();
    }

    @Override
    public void startGangUpFloating(Intent intent, ILiveTicket iLiveTicket) {
        // Goes through the IFloatingVideoModule service, which FloatingVideoModule implements, so
        // the alert id and gang-up params are built there rather than here.
        ServiceCenter2.getService(IFloatingVideoModule.class).startGangUpFloating(intent, iLiveTicket);
    }

    @Override
    public void registerRebootCallback(IGangUpFloatingRebootCallback iGangUpFloatingRebootCallback) {
        FloatingVideoMgr.getInstance().registerRebootCallback(iGangUpFloatingRebootCallback);
    }
}
