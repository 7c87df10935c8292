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

import app.core.FloatingConfig;
import app.core.FloatingLivePresenter;
import app.core.FloatingWindowHelper;
import app.core.LiveRoomParam;
import app.core.ServiceCenter2;

/**
 * Service that owns one FloatingLivePresenter for its lifetime and forwards the rest to
 * FloatingVideoMgr, FloatingConfig or FloatingWindowMgr.
 */
@Service
public class FloatingVideoWrapperManager extends AbsXService implements IFloatVideoMgr {
    public final FloatingLivePresenter mFloatingVideoPresenter = new FloatingLivePresenter();

    /**
     * The presenter is registered on service start and unregistered on stop; the two must stay
     * paired.
     */
    @Override
    public void onStart() {
        mFloatingVideoPresenter.register();
    }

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

    @Override
    public boolean preparedFloating() {
        return FloatingConfig.instance.preparedFloating();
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
        FloatingConfig.instance.applyPermission(activity, requestCode);
    }

    @Override
    public void applyPermission(Activity activity, int requestCode, boolean checked) {
        FloatingConfig.instance.applyPermission(activity, requestCode, checked);
    }

    @Override
    public boolean checkDialogState() {
        return FloatingConfig.instance.checkDialogState();
    }

    @Override
    public boolean checkPermission() {
        return FloatingConfig.instance.checkPermission();
    }

    @Override
    public long getPid() {
        return FloatingConfig.instance.getPid();
    }

    @Override
    public boolean isShown() {
        return FloatingConfig.instance.isShown();
    }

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
        FloatingConfig.instance.saveFloatingShowOtherApp(isShow);
    }


    @Override
    public boolean isFloatingShowOtherApp() {
        return FloatingVideoMgr.getInstance().isFloatingShowOtherApp();
    }

    @Override
    public boolean isTheSameLiveRoom() {
        return FloatingConfig.instance.isTheSameLiveRoom();
    }


    @Override
    public boolean isLivingActivityRunning() {
        return FloatingVideoMgr.getInstance().isLivingActivityRunning();
    }

    /** 已经在浮窗模式中 */
    @Override
    public boolean inFloating() {
        return FloatingConfig.instance.inFloating();
    }

    @Override
    public void setFixed(boolean isFixed) {
        FloatingConfig.instance.setFixed(isFixed);
    }

    @Override
    public void setFixedStartTime() {
        FloatingConfig.instance.setFixedStartTime();
    }

    @Override
    public void reportFixedPlayLength() {
        FloatingConfig.instance.reportFixedPlayLength();
    }

    @Override
    public void saveShowFloating(boolean needSave) {
        FloatingConfig.instance.saveShowFloating(needSave);
    }

    @Override
    public void setMute(boolean isMute) {
        FloatingConfig.instance.setMute(isMute);
    }

    @Override
    public boolean isMute() {
        return FloatingConfig.instance.isMute();
    }

    @Override
    public void forceSetMute(boolean isMute) {
        FloatingConfig.instance.forceSetMute(isMute);
    }

    /**
     * Initial mute depends on whether the presenter reports the live as active, not on the stored
     * mute setting.
     */
    @Override
    public boolean needInitMute() {
        return mFloatingVideoPresenter.isLiveActive();
    }

    @Override
    public boolean needKeep() {
        return FloatingConfig.instance.needKeep();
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
        return FloatingConfig.instance.getPresenterName();
    }

    @Override
    public void setNoVoiceMode(boolean isNoVoice, boolean isShowToast) {
        FloatingConfig.instance.setNoVoiceMode(isNoVoice, isShowToast);
    }

    /**
     * The one-argument form always passes true for isShowToast.
     */
    @Override
    public void setNoVoiceMode(boolean isNoVoice) {
        setNoVoiceMode(isNoVoice, true);
    }

    @Override
    public boolean isInNoVoiceMode() {
        return FloatingConfig.instance.isInNoVoiceMode();
    }

    @Override
    public void showFloatingHideTip() {
        FloatingConfig.instance.showFloatingHideTip();
    }

    @Override
    public void stop(boolean needRestoreVideo) {
        FloatingConfig.instance.stop(needRestoreVideo);
    }

    @Override
    public String getLiveDesc() {
        return FloatingConfig.instance.getLiveDesc();
    }

    @Override
    public boolean isShowOnLiveRoom() {
        return FloatingConfig.instance.isShowOnLiveRoom();
    }

    @Override
    public void registerFloatingVideoStatusListener(IFloatingVideoStatusListener listener) {
        FloatingVideoMgr.getInstance().registerFloatingVideoStatusListener(listener);
    }

    @Override
    public void unRegisterFloatingVideoStatusListener(IFloatingVideoStatusListener listener) {
        FloatingVideoMgr.getInstance().unRegisterFloatingVideoStatusListener(listener);
    }

    /**
     * The isFloating argument is ignored; every call runs setStop.
     */
    @Override
    public void setFloatingStatus(boolean isFloating) {
        FloatingVideoMgr.getInstance().setStop();
    }

    @Override
    public String getLiveScreenShot() {
        return FloatingConfig.instance.getLiveScreenShot();
    }

    @Override
    public void onNotificationPlay(IPauseResumeListener listener) {
        FloatingVideoMgr.getInstance().onNotificationPlay(listener);
    }

    /**
     * Stops the floating video for a fixed or notification case and reports the pause to the
     * listener.
     */
    @Override
    public void stopVideoFixed(IPauseResumeListener listener) {
        // In the foreground with the living activity running, the room owns playback, so nothing
        // is stopped.
        if (BaseApp.isForeGround()) {
            if (FloatingVideoMgr.getInstance().isLivingActivityRunning()) {
                return;
            }
        }
        long livePid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // A pid of 0 on either side counts as unknown and does not block the stop; only two known,
        // different presenters skip it. For example, floating pid 100 with live pid 200 returns
        // early, but floating pid 0 with live pid 200 goes on.
        if (FloatingVideoMgr.getInstance().getPid() != 0 && livePid != 0 && livePid != FloatingVideoMgr.getInstance().getPid()) {
            return;
        }
        // The window is told play status changed before the video stops, so its view updates
        // first.
        FloatingWindowMgr.getInstance().onLivePlayStatusChanged(true);
        FloatingVideoMgr.getInstance().stopVideo();
        // The listener may be null; the pid reported is the floating one read after stopping.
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
        FloatingWindowHelper.instance.startGangUpFloating(intent, iLiveTicket);
    }

    @Override
    public void registerRebootCallback(IGangUpFloatingRebootCallback iGangUpFloatingRebootCallback) {
        FloatingVideoMgr.getInstance().registerRebootCallback(iGangUpFloatingRebootCallback);
    }
}
