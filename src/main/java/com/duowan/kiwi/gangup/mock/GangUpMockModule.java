/*
 * A mock IGangUpModule in which every method logs an error under TAG and does nothing else:
 * boolean queries return false, int queries return 0, getUserStatus returns null, and no binder or
 * listener is ever invoked. Callers therefore see a hidden feature with no free seat and no
 * pending application. Views bound through it keep whatever state they had before binding.
 */
package com.duowan.kiwi.gangup.mock;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gangup.api.IGangUpModule;
import com.dallevex.oak.componentkit.service.AbsMockXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.GangUpStatus;

@Service
public class GangUpMockModule extends AbsMockXService implements IGangUpModule {

    public static final String TAG = "GangUpMockModule";

    @Override
    public boolean isGangUpVisible() {
        KLog.error(TAG, "isGangUpVisible mock");
        // False means the feature reports itself as unavailable to any caller that checks this
        // first.
        return false;
    }

    @Override
    public void openGangUpReboot(boolean isChecked) {
        KLog.error(TAG, "openGangUpReboot mock");
    }

    @Override
    public void disableReboot() {
        KLog.error(TAG, "disableReboot mock");
    }

    @Override
    public void setHardwareAecEnable(boolean isHardwareAECEnable) {
        KLog.error(TAG, "setHardwareAecEnable mock");
    }

    @Override
    public boolean isLowerVersion() {
        KLog.error(TAG, "isLowerVersion mock");
        return false;
    }

    @Override
    public boolean hasSeatsAvailable() {
        KLog.error(TAG, "hasSeatsAvailable mock");
        // Returns false, so callers see no empty seat, even though getFirstEmptyMic below returns
        // 0.
        return false;
    }

    @Override
    public boolean isGangupRebootSettingShown() {
        KLog.error(TAG, "isGangupRebootSettingShown mock");
        return false;
    }

    @Override
    public boolean isRebootEnable() {
        KLog.error(TAG, "isRebootEnable mock");
        return false;
    }

    @Override
    public boolean isRebootSwitchOpen() {
        KLog.error(TAG, "isRebootSwitchOpen mock");
        return false;
    }

    @Override
    public boolean isHardwareAecLocalEnable() {
        KLog.error(TAG, "isHardwareAecLocalEnable mock");
        return false;
    }

    @Override
    public boolean isUserIn() {
        KLog.error(TAG, "isUserIn mock");
        return false;
    }

    @Override
    public boolean isUserPlaying() {
        KLog.error(TAG, "isUserPlaying mock");
        return false;
    }

    @Override
    public boolean isApplying() {
        KLog.error(TAG, "isApplying mock");
        return false;
    }

    @Override
    public <V> void bindVisibleSeatCount(V using, ViewBinder<V, Integer> binder) {
        KLog.error(TAG, "bindVisibleSeatCount mock");
    }

    @Override
    public <V> void unbindVisibleSeatCount(V using) {
        KLog.error(TAG, "unbindVisibleSeatCount mock");
    }

    @Override
    public <V> void bindUserStatus(V using, ViewBinder<V, GangUpStatus> binder) {
        KLog.error(TAG, "bindUserStatus mock");
    }

    @Override
    public <V> void unbindUserStatus(V using) {
        KLog.error(TAG, "unbindUserStatus mock");
    }

    @Override
    public <V> void bindSeatsAvailable(V using, ViewBinder<V, Boolean> binder) {
        KLog.error(TAG, "showConfirmDialog mock");
    }

    @Override
    public <V> void unbindSeatsAvailable(V using) {
        KLog.error(TAG, "unbindSeatsAvailable mock");
    }

    @Override
    public <V> void bindSeat(int index, V using, ViewBinder<V, Object> binder) {
        KLog.error(TAG, "bindSeat mock");
    }

    @Override
    public <V> void unbindSeat(int index, V using) {
        KLog.error(TAG, "unbindSeat mock");
    }

    @Override
    public <V> void bindGameStatus(V using, ViewBinder<V, Integer> binder) {
        KLog.error(TAG, "bindGameStatus mock");
    }

    @Override
    public <V> void unbindGameStatus(V using) {
        KLog.error(TAG, "unbindGameStatus mock");
    }

    @Override
    public <V> void bindApplying(V using, ViewBinder<V, Boolean> binder) {
        KLog.error(TAG, "bindApplying mock");
    }

    @Override
    public <V> void unbindApplying(V using) {
        KLog.error(TAG, "unbindApplying mock");
    }

    @Override
    public void alterMic(int nick, OnMicActionListener listener) {
        KLog.error(TAG, "alterMic mock");
    }

    @Override
    public void joinMic(int micID, OnMicActionListener listener) {
        // As with alterMic, the listener is not called and micID is not checked.
        KLog.error(TAG, "joinMic mock");
    }

    @Override
    public void stopJoinMic(OnMicActionListener listener) {
        KLog.error(TAG, "stopJoinMic mock");
    }

    @Override
    public int getFirstEmptyMic() {
        KLog.error(TAG, "getFirstEmptyMic mock");
        // Returns seat 0 rather than INVALID_POSITION (-1), so a caller testing for -1 takes seat
        // 0 as free.
        return 0;
    }

    @Override
    public int getGameStatus() {
        KLog.error(TAG, "getGameStatus mock");
        // 0 equals GAME_STATUS_END_OR_NONE, so callers read this as no game in progress.
        return 0;
    }

    @Override
    public GangUpStatus getUserStatus() {
        KLog.error(TAG, "getUserStatus mock");
        // Returns null, so callers must check it before reading anything from the status.
        return null;
    }
}
