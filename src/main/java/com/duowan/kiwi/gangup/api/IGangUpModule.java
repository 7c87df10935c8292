/*
 * Declares the gang-up module contract: seat, game and user-status queries, setting switches, mic
 * actions that answer through OnMicActionListener, and bind/unbind pairs that push values to a
 * view owner through a ViewBinder. Each unbind takes only the owner object, plus the index for
 * seats. That object therefore identifies the binding and should be the same one passed to the
 * matching bind.
 */
package com.duowan.kiwi.gangup.api;

import com.duowan.ark.bind.ViewBinder;

import app.core.GangUpStatus;

public interface IGangUpModule {

    /**
     * Receives the outcome of a mic request as a seat index, an operation code and a stream name;
     * the interface fixes no range for any of them.
     */
    interface OnMicActionListener {
        void onResult(int lMicIndex, int lOperate, String sStreamName);
    }

    /**
     * Game status values in which 0 stands for both ended and no game, so this value alone cannot
     * tell those two apart.
     */
    int GAME_STATUS_END_OR_NONE = 0;
    int GAME_STATUS_CRUITING = 1;
    int GAME_STATUS_PLAYING = 2;

    /**
     * Operation codes 1 to 4, the set named in the alterMic comment below.
     */
    int ACTION_JOIN = 1;
    int ACTION_QUIT = 2;
    int ACTION_CLOSE_MIC = 3;
    int ACTION_OPEN_MIC = 4;

    int APPLY_MODE = 1;
    /**
     * Negative, so it can mark no seat without clashing with any non-negative seat index.
     */
    int INVALID_POSITION = -1;

    String MIC_STREAM_NAME = "stream_name";

    /**
     * 功能是否可用
     */
    boolean isGangUpVisible();

    void openGangUpReboot(boolean isChecked);

    void disableReboot();

    void setHardwareAecEnable(boolean isHardwareAECEnable);

    boolean isLowerVersion();

    /**
     * 目前麦位是否有空位
     */
    boolean hasSeatsAvailable();

    boolean isGangupRebootSettingShown();

    boolean isRebootEnable();

    boolean isRebootSwitchOpen();

    boolean isHardwareAecLocalEnable();

    boolean isUserIn();

    boolean isUserPlaying();

    boolean isApplying();

    <V> void bindVisibleSeatCount(V using,
                                  ViewBinder<V, Integer> binder);

    <V> void unbindVisibleSeatCount(V using);

    <V> void bindUserStatus(V using, ViewBinder<V, GangUpStatus> binder);

    <V> void unbindUserStatus(V using);

    <V> void bindSeat(int index, V using, ViewBinder<V, Object> binder);

    <V> void unbindSeat(int index, V using);

    <V> void bindSeatsAvailable(V using,
                                ViewBinder<V, Boolean> binder);

    <V> void unbindSeatsAvailable(V using);

    <V> void bindGameStatus(V using,
                            ViewBinder<V, Integer> binder);

    <V> void unbindGameStatus(V using);

    <V> void bindApplying(V using,
                          ViewBinder<V, Boolean> binder);

    <V> void unbindApplying(V using);

    /**
     * ACTION_QUIT ACTION_JOIN 主动去找麦
     * ACTION_CLOSE_MIC ACTION_OPEN_MIC 主播主动开关麦
     * */
    void alterMic(int nick, OnMicActionListener listener);

    void joinMic(int micID, OnMicActionListener listener);

    void stopJoinMic(OnMicActionListener listener);

    int getFirstEmptyMic();

    int getGameStatus();

    GangUpStatus getUserStatus();
}
