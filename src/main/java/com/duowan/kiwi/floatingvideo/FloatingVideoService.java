/*
 * Implements the floating-permission video interface by forwarding nearly every call to the
 * FloatingVideoMgr singleton. Saved display choices are read from and written to
 * FloatingPreferences, and dialog-frequency checks go to the static
 * FloatingDialogFrequencyController. The class keeps no state of its own, so window, mute, voice
 * and callback state all live in those helpers. Its start method builds room parameters from the
 * current live info, and an event-bus subscription reloads the fixed setting whenever a
 * dynamic-config result is posted.
 */
package com.duowan.kiwi.floatingvideo;

import android.app.Activity;
import android.content.Intent;

import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.floatingvideo.bean.FromType;
import com.duowan.kiwi.floatingvideo.utils.FloatingPreferences;
import com.duowan.kiwi.floatingvideo.view.FloatingVideoMgr;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import com.duowan.kiwi.livefloatingvideo.callback.FloatLiveLifeCycleObserver;
import com.duowan.kiwi.livefloatingvideo.callback.LeaveChannelCallback;
import com.duowan.kiwi.livefloatingvideo.callback.ReturnLivingRoomCallback;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;

import app.core.FloatingDialogFrequencyController;
import app.core.LiveRoomParam;
import app.core.LiveTicketIntents;
import app.core.ServiceCenter2;

@Service
public class FloatingVideoService extends AbsXService implements IFloatingPermissionVideo {

    /**
     * Convenience overload that uses the fixed request code 9903 and always passes true as the
     * checked flag, together with the caller's startActivity choice and source type.
     */
    @Override
    public void applyPermission(Activity activity, boolean startActivity, String sourceType) {
        FloatingVideoMgr.getInstance().applyPermission(activity, 9903, true, startActivity, sourceType);
    }

    @Override
    public boolean checkDialogState() {
        return FloatingVideoMgr.getInstance().checkDialogState();
    }

    @Override
    public boolean checkPermission() {
        return FloatingVideoMgr.getInstance().checkPermission();
    }

    @Override
    public long getPid() {
        return FloatingVideoMgr.getInstance().getPid();
    }

    @Override
    public boolean isShown() {
        return FloatingVideoMgr.getInstance().isShown();
    }

    /**
     * Reads the saved preference, not the live window state; isShown is the call that reports
     * whether the window is on screen.
     */
    @Override
    public boolean isFloatingShowOtherApp() {
        return FloatingPreferences.getInstance().isFloatingShowOtherApp();
    }

    @Override
    public boolean isTheSameLiveRoom() {
        return FloatingVideoMgr.getInstance().isTheSameLiveRoom();
    }

    @Override
    public boolean inFloating() {
        return FloatingVideoMgr.getInstance().inFloating();
    }

    @Override
    public boolean isNeedShowFloating() {
        return FloatingPreferences.getInstance().isNeedShowFloating();
    }

    @Override
    public void setFixed(boolean fixed) {
        FloatingVideoMgr.getInstance().setFixed(fixed);
    }

    @Override
    public void setFixedStartTime() {
        FloatingVideoMgr.getInstance().setFixedStartTime();
    }

    @Override
    public void reportFixedPlayLength() {
        FloatingVideoMgr.getInstance().reportFixedPlayLength();
    }

    @Override
    public void switchVoice() {
        FloatingVideoMgr.getInstance().switchVoice();
    }

    @Override
    public String getPresenterName() {
        return FloatingVideoMgr.getInstance().getPresenterName();
    }

    @Override
    public void setNoVoiceMode(boolean noVoiceMode, boolean needAnimation) {
        FloatingVideoMgr.getInstance().setNoVoiceMode(noVoiceMode, needAnimation);
    }

    @Override
    public boolean isInNoVoiceMode() {
        return FloatingVideoMgr.getInstance().isInNoVoiceMode();
    }

    @Override
    public void showFloatingHideTip() {
        FloatingVideoMgr.getInstance().showFloatingHideTip();
    }

    @Override
    public void stop(boolean needRestoreVideo) {
        FloatingVideoMgr.getInstance().stop(needRestoreVideo);
    }

    @Override
    public void forceSetMute(boolean isMute) {
        FloatingVideoMgr.getInstance().forceSetMute(isMute);
    }

    @Override
    public void setMute(boolean isMute) {
        FloatingVideoMgr.getInstance().setMute(isMute);
    }

    @Override
    public boolean isMute() {
        return FloatingVideoMgr.getInstance().isMute();
    }

    @Override
    public void onAllow4GAutoPlayChanged(boolean allowAutoPlay) {
        FloatingVideoMgr.getInstance().onAllow4GAutoPlayChanged(allowAutoPlay);
    }

    @Override
    public String getLiveDesc() {
        return FloatingVideoMgr.getInstance().getLiveDesc();
    }

    @Override
    public String getLiveScreenShot() {
        return FloatingVideoMgr.getInstance().getLiveScreenShot();
    }

    @Override
    public void applyPermission(Activity activity, int requestCode, boolean checked) {
        FloatingVideoMgr.getInstance().applyPermission(activity, requestCode, checked);
    }

    @Override
    public void applyPermission(Activity activity, int requestCode) {
        FloatingVideoMgr.getInstance().applyPermission(activity, requestCode);
    }

    @Override
    public boolean preparedFloating() {
        return FloatingVideoMgr.getInstance().preparedFloating();
    }

    /**
     * This and shouldShowFloatingDialog both go to the same static frequency controller, so call
     * this each time the dialog actually appears.
     */
    @Override
    public void onFloatingDialogShown() {
        FloatingDialogFrequencyController.onFloatingDialogShown();
    }

    /**
     * A static preference lookup, unlike the getInstance calls used elsewhere in this class for
     * FloatingPreferences.
     */
    @Override
    public boolean isCloseFloatingByRule(){
        return FloatingPreferences.isCloseFloatingByRule();
    }

    @Override
    public void removeReturnLivingRoomCallback(ReturnLivingRoomCallback callback) {
        FloatingVideoMgr.getInstance().removeReturnLivingRoomCallback(callback);
    }

    @Override
    public void saveFloatingShowOtherApp(boolean showOtherApp) {
        FloatingPreferences.saveFloatingShowOtherApp(showOtherApp);
    }

    /**
     * The parameter is named showOtherApp, but it is passed to saveShowFloating, not to
     * saveFloatingShowOtherApp.
     */
    @Override
    public void saveShowFloating(boolean showOtherApp) {
        FloatingPreferences.saveShowFloating(showOtherApp);
    }

    /**
     * Leave-channel and return-room callbacks are held by FloatingVideoMgr; remove each one with
     * the same object that was added.
     */
    @Override
    public void addLeaveChannelCallback(LeaveChannelCallback callback) {
        FloatingVideoMgr.getInstance().addLeaveChannelCallback(callback);
    }

    @Override
    public void removeLeaveChannelCallback(LeaveChannelCallback callback) {
        FloatingVideoMgr.getInstance().removeLeaveChannelCallback(callback);
    }

    /**
     * Pass the same owner object that was given to registerLifeCycleObserver.
     */
    @Override
    public void unregisterLifeCycleObserver(Object observerOwner, FloatLiveLifeCycleObserver lifeCycleObserver) {
        FloatingVideoMgr.getInstance().unregisterLifeCycleObserver(observerOwner, lifeCycleObserver);
    }

    @Override
    public boolean shouldShowFloatingDialog() {
        return FloatingDialogFrequencyController.shouldShowFloatingDialog();
    }

    @Override
    public void start(Intent intent) {
        // The caller's intent goes to fillIntent with the current live info before preStart
        // receives it, so preStart gets the intent after the room data has been added.
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        LiveTicketIntents.fillIntent(intent, liveInfo);
        LiveRoomParam newParams = LiveRoomParam.wrap(LiveRoomType.getType(liveInfo));
        // Marks the params as checked; the gang-up path in FloatingVideoModule does not set this
        // field.
        newParams.checked = true;
        // The alert id is read from the live status service at the moment of the call, so the
        // window starts with whatever status the room has right then.
        FloatingVideoMgr.getInstance().preStart(intent, ServiceCenter2.getService(ILiveStatusModule.class).getCurrentAlertId(0L));
        // isDoubleHit is false and the source is tagged LIVING_ROOM, which separates this path
        // from the GANG_UP_REBOOT start.
        FloatingVideoMgr.getInstance().start(newParams, false, FromType.LIVING_ROOM);
    }

    @Override
    public void registerLifeCycleObserver(Object registrar, FloatLiveLifeCycleObserver floatLiveLifeCycleObserver) {
        FloatingVideoMgr.getInstance().registerLifeCycleObserver(registrar, floatLiveLifeCycleObserver);
    }

    @Override
    public void addReturnLivingRoomCallback(ReturnLivingRoomCallback callback) {
        FloatingVideoMgr.getInstance().addReturnLivingRoomCallback(callback);
    }

    @Override
    public void leaveChannel() {
        FloatingVideoMgr.getInstance().leaveChannel();
    }

    @Override
    public boolean needKeep() {
        return FloatingVideoMgr.getInstance().needKeep();
    }

    /**
     * Runs on every dynamic-config event whatever its contents, so reloadFixed is called again
     * each time a config result arrives.
     */
    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult event) {
        FloatingVideoMgr.getInstance().reloadFixed();
    }

    @Override
    public void setCanResetScaleMode(boolean canResetScaleMode) {
        FloatingVideoMgr.getInstance().setCanResetScaleMode(canResetScaleMode);
    }

    @Override
    public boolean isDisabledVoice() {
        return FloatingVideoMgr.getInstance().isDisabledVoice();
    }

    @Override
    public boolean isShowOnLiveRoom() {
        return FloatingVideoMgr.getInstance().isShowOnLiveRoom();
    }
}
