/*
 * Contract for gang-up state and mic actions. joinMic, stopJoinMic and alterMic report back
 * through OnMicActionListener. Each bind method has an unbind counterpart keyed by the same object
 * V, which delivers values through LifeCycleCallback; seat bindings are also keyed by seat index.
 * Reboot, hardware echo cancellation and version queries sit beside the seat state.
 */
package com.duowan.kiwi.gangup;

import ryxq.GangUpSeat;
import ryxq.GangUpUserState;
import ryxq.LifeCycleCallback;

public interface IGangUpModule {
    int STATUS_IDLE = 0;
    int SEAT_STATUS_EMPTY = 1;
    int SEAT_STATUS_OCCUPIED = 2;

    /**
     * GangUpFragment.updateGameStatus maps these two values to the recruiting and playing texts
     * and clears the label for any other value.
     */
    int MIC_STATUS_ON = 1;
    int MIC_STATUS_OFF = 2;
    int MODE_THREE = 3;
    int MODE_FOUR = 4;

    String STREAM_NAME_KEY = "stream_name";

    int NO_SEAT = -1;
    /**
     * A seat starts in the empty state.
     */
    int DEFAULT_SEAT_STATE = SEAT_STATUS_EMPTY;

    void openGangUpReboot(boolean open);

    void joinMic(int index, OnMicActionListener listener);

    void stopJoinMic(OnMicActionListener listener);

    void alterMic(int index, OnMicActionListener listener);

    <V> void bindSeatsAvailable(V v, LifeCycleCallback<V, Boolean> callback);

    <V> void unbindSeatsAvailable(V v);

    <V> void bindApplying(V v, LifeCycleCallback<V, Boolean> callback);

    <V> void unbindApplying(V v);

    <V> void bindSeat(int seatIndex, V v, LifeCycleCallback<V, GangUpSeat> callback);

    <V> void unbindSeat(int seatIndex, V v);

    <V> void bindGameStatus(V v, LifeCycleCallback<V, Integer> callback);

    <V> void unbindGameStatus(V v);

    <V> void bindUserStatus(V v, LifeCycleCallback<V, GangUpUserState> callback);

    <V> void unbindUserStatus(V v);

    <V> void bindVisibleSeatCount(V v, LifeCycleCallback<V, Integer> callback);

    <V> void unbindVisibleSeatCount(V v);

    int getFirstEmptyMic();

    boolean hasSeatsAvailable();

    boolean isApplying();

    boolean isUserIn();

    boolean isUserPlaying();

    boolean isGangUpVisible();

    int getGameStatus();

    GangUpUserState getUserStatus();

    boolean isRebootEnable();

    boolean isGangupRebootSettingShown();

    boolean isRebootSwitchOpen();

    void disableReboot();

    /**
     * 设置硬件回声消除状态
     */
    void setHardwareAecEnable(boolean enable);

    /**
     * 硬件回声消除状态
     */
    boolean isHardwareAecLocalEnable();

    /**
     * 是否是低版本
     */
    boolean isLowerVersion();

    /**
     * The callback receives a result code, the seat index the action was for, and a message.
     */
    interface OnMicActionListener {
        void onMicResult(int resultCode, int index, String message);
    }
}
