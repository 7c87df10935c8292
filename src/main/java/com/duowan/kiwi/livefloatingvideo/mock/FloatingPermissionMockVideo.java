/*
 * Implements the floating-permission interface without keeping any state. Queries return fixed
 * defaults: false, 0 or null. Commands and callback registrations do nothing beyond writing an
 * error-level log line under TAG. So nothing a caller sets, saves or registers here is ever read
 * back or invoked. Code on top of it must cope with floating never starting, permission always
 * reading as closed, and null strings.
 */
package com.duowan.kiwi.livefloatingvideo.mock;

import android.app.Activity;
import android.content.Intent;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import com.duowan.kiwi.livefloatingvideo.callback.FloatLiveLifeCycleObserver;
import com.duowan.kiwi.livefloatingvideo.callback.LeaveChannelCallback;
import com.duowan.kiwi.livefloatingvideo.callback.ReturnLivingRoomCallback;
import com.dallevex.oak.componentkit.service.AbsMockXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class FloatingPermissionMockVideo extends AbsMockXService implements IFloatingPermissionVideo {

    /**
     * Log tag passed to KLog.error by every logging method in this class, so all of its output can
     * be filtered by one name.
     */
    public static final String TAG = "FloatingPermissionMockVideo";

    @Override
    public void registerLifeCycleObserver(Object context, FloatLiveLifeCycleObserver FloatLiveLifeCycleObserver) {
        KLog.error(TAG,"registerLifeCycleObserver");
    }

    @Override
    public String getPresenterName() {
        KLog.error(TAG,"getPresenterName  mock");
        // Callers must handle a null presenter name, since no presenter is ever known here.
        return null;
    }

    @Override
    public void unregisterLifeCycleObserver(Object context, FloatLiveLifeCycleObserver FloatLiveLifeCycleObserver) {
        KLog.error(TAG,"unregisterLifeCycleObserver");
    }

    @Override
    public long getPid() {
        KLog.error(TAG,"getPid  mock");
        // 0 is returned whatever has been started, as no floating pid is tracked.
        return 0;
    }

    @Override
    public void setFixedStartTime() {
        KLog.error(TAG,"setFixedStartTime");
    }

    /**
     * The only method here that returns without logging. False means the conditions for starting
     * floating are never met.
     */
    @Override
    public boolean preparedFloating() {
        return false;
    }

    @Override
    public boolean inFloating() {
        KLog.error(TAG,"inFloating  mock");
        return false;
    }

    @Override
    public boolean checkPermission() {
        KLog.error(TAG,"checkPermission requestCode mock");
        return false;
    }

    @Override
    public void applyPermission(Activity activity, int requestCode) {
        KLog.error(TAG,"applyPermission requestCode mock");
    }

    @Override
    public void applyPermission(Activity activity, int requestCode, boolean isShow) {
        KLog.error(TAG,"applyPermission requestCode showDialog mock");
    }

    @Override
    public void applyPermission(Activity activity, boolean isShow, String fromWhere) {
        KLog.error(TAG,"applyPermission mock");
    }

    @Override
    public boolean checkDialogState() {
        KLog.error(TAG,"checkDialogState  mock");
        return false;
    }

    @Override
    public void leaveChannel() {
        KLog.error(TAG,"leaveChannel  mock");
    }

    @Override
    public void start(Intent intent) {
        KLog.error(TAG,"start  mock");
    }

    @Override
    public void stop(boolean stopFlag) {
        KLog.error(TAG,"stop  mock");
    }

    @Override
    public boolean isMute() {
        KLog.error(TAG,"isMute  mock");
        return false;
    }

    @Override
    public void forceSetMute(boolean mute) {
        KLog.error(TAG,"forceSetMute  mock");
    }

    @Override
    public void setMute(boolean mute) {
        KLog.error(TAG,"setMute  mock");
    }

    @Override
    public void addLeaveChannelCallback(LeaveChannelCallback callback) {
        KLog.error(TAG,"addLeaveChannelCallback");
    }

    @Override
    public void removeLeaveChannelCallback(LeaveChannelCallback callback) {
        KLog.error(TAG,"removeLeaveChannelCallback");
    }

    @Override
    public boolean isShowOnLiveRoom() {
        KLog.error(TAG,"isShowOnLiveRoom  mock");
        return false;
    }

    @Override
    public boolean isShown() {
        KLog.error(TAG,"isShown  mock");
        return false;
    }

    @Override
    public void addReturnLivingRoomCallback(ReturnLivingRoomCallback callback) {
        KLog.error(TAG,"addReturnLivingRoomCallback");
    }

    @Override
    public void removeReturnLivingRoomCallback(ReturnLivingRoomCallback callback) {
        KLog.error(TAG,"removeReturnLivingRoomCallback");
    }

    @Override
    public String getLiveDesc() {
        KLog.error(TAG,"getLiveDesc  mock");
        return null;
    }

    @Override
    public String getLiveScreenShot() {
        KLog.error(TAG,"getLiveScreenShot  mock");
        return null;
    }

    @Override
    public void setCanResetScaleMode(boolean canReset) {
        KLog.error(TAG,"setCanResetScaleMode");
    }

    @Override
    public boolean isNeedShowFloating() {
        KLog.error(TAG,"isNeedShowFloating  mock");
        return false;
    }

    @Override
    public void saveShowFloating(boolean isShow) {
        KLog.error(TAG,"saveShowFloating  mock");
    }

    @Override
    public boolean isFloatingShowOtherApp() {
        KLog.error(TAG,"isFloatingShowOtherApp  mock");
        return false;
    }

    @Override
    public void saveFloatingShowOtherApp(boolean show) {
        KLog.error(TAG,"saveFloatingShowOtherApp  mock");
    }

    @Override
    public void setNoVoiceMode(boolean isNoVoiceMode, boolean dismissAutoClose) {
        KLog.error(TAG,"setNoVoiceMode  mock");
    }

    @Override
    public boolean isInNoVoiceMode() {
        KLog.error(TAG,"isInNoVoiceMode  mock");
        return false;
    }

    @Override
    public boolean isDisabledVoice() {
        KLog.error(TAG,"isDisabledVoice  mock");
        return false;
    }

    @Override
    public void showFloatingHideTip() {
        KLog.error(TAG,"showFloatingHideTip");
    }

    @Override
    public void onFloatingDialogShown() {
        KLog.error(TAG,"onFloatingDialogShown  mock");
    }

    @Override
    public void switchVoice() {
        KLog.error(TAG,"switchVoice  mock");
    }

    @Override
    public boolean shouldShowFloatingDialog() {
        KLog.error(TAG,"shouldShowFloatingDialog  mock");
        return false;
    }

    @Override
    public void onAllow4GAutoPlayChanged(boolean isAllow4GAutoPlay) {
        KLog.error(TAG,"onAllow4GAutoPlayChanged  mock");
    }

    @Override
    public boolean needKeep() {
        KLog.error(TAG,"needKeep  mock");
        return false;
    }

    @Override
    public boolean isCloseFloatingByRule() {
        KLog.error(TAG,"isCloseFloatingByRule  mock");
        return false;
    }

    @Override
    public void setFixed(boolean fixed) {
        KLog.error(TAG,"setFixed  mock");
    }

    @Override
    public void reportFixedPlayLength() {
        KLog.error(TAG,"reportFixedPlayLength");
    }

    @Override
    public boolean isTheSameLiveRoom() {
        KLog.error(TAG,"isTheSameLiveRoom  mock");
        return false;
    }
}
