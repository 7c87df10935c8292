package com.dallevex.mtp.push;

import android.content.Context;

/**
 * Extends IPushReceiver so one object can serve both HuyaPushWatcher and YYPushReceiver
 * deliveries.
 */
public interface IHuyaPushCallback extends HuyaPushWatcher.IPushReceiver {
    /**
     * 收到透传消息
     *
     * @param m PushEntity
     * @param t pushType
     */
    @Override
    void onPushReceived(PushEntity m, PushEnum t, long pushId);

    /**
     * 收到token
     *
     * @param pushType 推送类型
     * @param token
     * @param needBind
     * @param context  上下文
     */
    void onTokenReceived(PushEnum pushType, byte[] token, boolean needBind, Context context);

    /**
     * <p>消息点击回调<p/>
     *
     * @param msgId   消息id
     * @param pushId  每条消息的唯一标识
     * @param context 上下文
     */
    void onNotificationClicked(long msgId, long pushId, PushEntity entity, Context context, PushEnum pushType);

    /**
     * 收到通知回调
     *
     * @param msgId   消息id
     * @param pushId  每条消息的唯一标识
     * @param context 上下文
     */
    void onNotificationArrived(long msgId, long pushId, PushEntity entity, Context context, PushEnum pushType);

    /**
     * APP绑定结果回调
     *
     * @param code      结果code
     * @param extra     额外信息
     * @param appCallerObj 上下文
     */
    void onAppBindRes(int code, String extra, Context appCallerObj);

    /**
     * APP解绑结果回调
     *
     * @param code         结果code
     * @param extra     额外信息
     * @param appCallerObj 上下文
     */
    void onAppUnbindRes(int code, String extra, Context appCallerObj);
}
