/*
 * Implements IFloatVideoMgr without any floating player. No fields are held, so every call stands
 * alone and no call order matters. The methods from the three-argument applyPermission through the
 * two-argument one each write a short message through KLog.error under TAG, then return false, 0
 * or null, or do nothing. Save and set methods never change what the matching query returns.
 */
package com.duowan.kiwi.floatingvideo.mock;

import android.app.Activity;
import android.content.Intent;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.api.IFloatVideoMgr;
import com.duowan.kiwi.floatingvideo.api.IFloatingVideoStatusListener;
import com.duowan.kiwi.floatingvideo.api.IGangUpFloatingRebootCallback;
import com.duowan.kiwi.floatingvideo.bean.FromType;
import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.livefloatingvideo.callback.FloatLiveLifeCycleObserver;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.status.api.AlertId;
import com.dallevex.oak.componentkit.service.AbsMockXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.LiveRoomParam;

@Service
public class FloatingVideoMockMgr extends AbsMockXService implements IFloatVideoMgr {

    /**
     * Log tag for every logging method below; the message after it ends in the word mock.
     */
    public static final String TAG = "FloatingVideoMockMgr";

    @Override
    public void applyPermission(Activity activity, int requestCode, boolean showDialog) {
        // No permission is requested and showDialog is ignored, so no result ever reaches the
        // calling activity for requestCode.
        KLog.error(TAG, "applyPermission requestCode showDialog mock");
    }

    @Override
    public boolean checkDialogState() {
        KLog.error(TAG, "checkDialogState mock");
        return false;
    }

    /**
     * Always false, even after applyPermission, since that call records nothing.
     */
    @Override
    public boolean checkPermission() {
        KLog.error(TAG, "checkPermission mock");
        return false;
    }

    @Override
    public void clearQuitChannelDelay() {
        KLog.error(TAG, "clearQuitChannelDelay mock");
    }

    /**
     * These three text getters return null, so callers must handle a missing description,
     * screenshot or name; getPid returns 0.
     */
    @Override
    public String getLiveDesc() {
        KLog.error(TAG, "getLiveDesc mock");
        return null;
    }

    @Override
    public String getLiveScreenShot() {
        KLog.error(TAG, "getLiveScreenShot mock");
        return null;
    }

    @Override
    public long getPid() {
        KLog.error(TAG, "getPid mock");
        return 0;
    }

    @Override
    public String getPresenterName() {
        KLog.error(TAG, "getPresenterName mock");
        return null;
    }

    @Override
    public void homePageResumed(boolean resumed) {
        KLog.error(TAG, "homePageResumed mock");
    }

    /**
     * Shares its log text with isShown below, so in the log the two calls look the same.
     */
    @Override
    public boolean inFloating() {
        KLog.error(TAG, "isShown mock");
        return false;
    }

    /**
     * Reads nothing saved by saveFloatingShowOtherApp; the answer stays false whatever was passed
     * there.
     */
    @Override
    public boolean isFloatingShowOtherApp() {
        KLog.error(TAG, "isFloatingShowOtherApp mock");
        return false;
    }

    @Override
    public boolean isLivingActivityRunning() {
        KLog.error(TAG, "isLivingActivityRunning mock");
        return false;
    }

    @Override
    public boolean isMute() {
        KLog.error(TAG, "isMute mock");
        return false;
    }

    @Override
    public boolean isNeedShowFloating() {
        KLog.error(TAG, "isNeedShowFloating mock");
        return false;
    }

    @Override
    public boolean isShown() {
        KLog.error(TAG, "isShown mock");
        return false;
    }

    @Override
    public boolean needKeep() {
        KLog.error(TAG, "needKeep mock");
        return false;
    }

    @Override
    public void onCustomBarHeightChanged(int height) {
        KLog.error(TAG, "onCustomBarHeightChanged mock");
    }

    @Override
    public void onNotificationPlay(IPauseResumeListener iPauseResumeListener) {
        KLog.error(TAG, "onNotificationPlay mock");
    }

    /**
     * The id and size arguments are discarded, and a 0 or negative size raises no error here.
     */
    @Override
    public void onVideoSizeChanged(long id, int width, int height) {
        KLog.error(TAG, "onVideoSizeChanged mock");
    }

    @Override
    public void preStart(Intent intent, AlertId alertId) {
        KLog.error(TAG, "preStart mock");
    }

    /**
     * The listener is not kept, so it never receives a status change, and unregistering it later
     * has no effect.
     */
    @Override
    public void registerFloatingVideoStatusListener(IFloatingVideoStatusListener iFloatingVideoStatusListener) {
        KLog.error(TAG, "registerFloatingVideoStatusListener mock");
    }

    /**
     * Like the listener above, the reboot callback is dropped and never invoked.
     */
    @Override
    public void registerRebootCallback(IGangUpFloatingRebootCallback iGangUpFloatingRebootCallback) {
        KLog.error(TAG, "registerRebootCallback mock");
    }

    @Override
    public void reportFixedPlayLength() {
        KLog.error(TAG, "reportFixedPlayLength mock");
    }

    @Override
    public void saveFloatingShowOtherApp(boolean show) {
        KLog.error(TAG, "saveFloatingShowOtherApp mock");
    }

    @Override
    public void saveShowFloating(boolean show) {
        KLog.error(TAG, "saveShowFloating mock");
    }

    @Override
    public void setFixed(boolean fixed) {
        KLog.error(TAG, "setFixed mock");
    }

    @Override
    public void setFixedStartTime() {
        KLog.error(TAG, "setFixedStartTime mock");
    }

    @Override
    public void setFloatingStatus(boolean floating) {
        KLog.error(TAG, "setFloatingStatus mock");
    }

    /**
     * The mute flag is not stored, so isMute still returns false after setMute(true).
     */
    @Override
    public void setMute(boolean mute) {
        KLog.error(TAG, "setMute mock");
    }

    /**
     * Nothing starts for the given room param, force flag or fromType, and inFloating and isShown
     * stay false afterward.
     */
    @Override
    public void start(@NotNull LiveRoomParam liveRoomParam, boolean force, FromType fromType) {
        KLog.error(TAG, "start mock");
    }

    @Override
    public void startGangUpFloating(Intent intent, ILiveTicket iLiveTicket) {
        KLog.error(TAG, "startGangUpFloating mock");
    }

    /**
     * Has no effect whether quit is true or false.
     */
    @Override
    public void stop(boolean quit) {
        KLog.error(TAG, "stop mock");
    }

    @Override
    public void stopVideoFixed(IPauseResumeListener iPauseResumeListener) {
        KLog.error(TAG, "stopVideoFixed mock");
    }

    @Override
    public void unRegisterFloatingVideoStatusListener(IFloatingVideoStatusListener iFloatingVideoStatusListener) {
        KLog.error(TAG, "unRegisterFloatingVideoStatusListener mock");
    }

    @Override
    public void applyPermission(Activity activity, int requestCode) {
        KLog.error(TAG, "applyPermission mock");
    }

    /**
     * From here to the end, methods neither log nor act: setters and switches do nothing and
     * queries return false.
     */
    @Override
    public void forceSetMute(boolean mute) {

    }

    @Override
    public boolean isInNoVoiceMode() {
        return false;
    }

    @Override
    public boolean isShowOnLiveRoom() {
        return false;
    }

    @Override
    public boolean isTheSameLiveRoom() {
        return false;
    }

    @Override
    public boolean needInitMute() {
        return false;
    }

    @Override
    public void onStartFloating() {

    }

    @Override
    public boolean preparedFloating() {
        return false;
    }

    /**
     * Both overloads, with or without persist, drop the flag, so isInNoVoiceMode keeps returning
     * false.
     */
    @Override
    public void setNoVoiceMode(boolean noVoice) {

    }

    @Override
    public void setNoVoiceMode(boolean noVoice, boolean persist) {

    }

    /**
     * Returns null rather than an empty map, so a caller that iterates it must check for null
     * first.
     */
    @Override
    public Map<Object, FloatLiveLifeCycleObserver> getFloatLiveLifeCycleObserverMap() {
        return null;
    }

    @Override
    public void showVoiceButton(boolean show) {

    }

    @Override
    public void switchVoice() {

    }

    @Override
    public void showFloatingHideTip() {

    }
}
