/*
 * Contract of the whip-round feature. It sends gifts, reporting a code and message to a listener,
 * and queries return-gift info. Views can bind to its timer text, sender count, status, red-packet
 * info and top-user list, each with a matching unbind call. The status and count constants are
 * plain ints, with -1 for an unset status.
 */
package com.duowan.kiwi.checkroom;

import com.duowan.HUYA.GetRedPacketInfoRsp;
import com.duowan.HUYA.RedPacketUserInfo;

import java.util.List;

import com.duowan.ark.bind.ViewBinder;

public interface IWhipRoundModule {
    int STATUS_UNSET = -1;
    int STATUS_OFF = 0;
    int STATUS_ON = 1;
    int SEND_COUNT_NONE = 0;
    void sendGift(long num, OnSendGiftListener listener);

    void queryReturnGiftInfo();

    <V> void bindTimerStr(V view, ViewBinder<V, String> callback);
    <V> void unbindTimerStr(V view);

    <V> void bindSendUserCount(V view, ViewBinder<V, Integer> callback);
    <V> void unbindSendUserCount(V view);

    <V> void bindStatus(V view, ViewBinder<V, Integer> callback);
    <V> void unbindStatus(V view);

    <V> void bindGetRedPacketInfoRsp(V view, ViewBinder<V, GetRedPacketInfoRsp> callback);
    <V> void unbindGetRedPacketInfoRsp(V view);

    <V> void bindTopUserList(V view, ViewBinder<V, List<RedPacketUserInfo>> callback);
    <V> void unbindTopUserList(V view);

    boolean isReturnGiftVisible();

    /**
     * Receives the result code and message of one sendGift call.
     */
    public interface OnSendGiftListener {
        void onSendGiftResult(int code, String message);
    }
}
