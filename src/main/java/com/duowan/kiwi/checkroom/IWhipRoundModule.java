package com.duowan.kiwi.checkroom;

import com.duowan.HUYA.GetRedPacketInfoRsp;
import com.duowan.HUYA.RedPacketUserInfo;

import java.util.List;

import ryxq.LifeCycleCallback;

public interface IWhipRoundModule {
    /**
     * STATUS_UNSET is -1, which keeps it apart from the OFF and ON values 0 and 1.
     */
    int STATUS_UNSET = -1;
    int STATUS_OFF = 0;
    int STATUS_ON = 1;
    int SEND_COUNT_NONE = 0;
    /**
     * The result is delivered through the listener as a code and message.
     */
    void sendGift(long num, OnSendGiftListener listener);

    void queryReturnGiftInfo();

    <V> void bindTimerStr(V view, LifeCycleCallback<V, String> callback);
    <V> void unbindTimerStr(V view);

    <V> void bindSendUserCount(V view, LifeCycleCallback<V, Integer> callback);
    <V> void unbindSendUserCount(V view);

    <V> void bindStatus(V view, LifeCycleCallback<V, Integer> callback);
    <V> void unbindStatus(V view);

    <V> void bindGetRedPacketInfoRsp(V view, LifeCycleCallback<V, GetRedPacketInfoRsp> callback);
    <V> void unbindGetRedPacketInfoRsp(V view);

    <V> void bindTopUserList(V view, LifeCycleCallback<V, List<RedPacketUserInfo>> callback);
    <V> void unbindTopUserList(V view);

    boolean isReturnGiftVisible();

    public interface OnSendGiftListener {
        void onSendGiftResult(int code, String message);
    }
}
