package com.duowan.kiwi.push.message;

import android.content.Context;

import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.push.PushClientManager;
import com.dallevex.mtp.push.IHuyaPushCallback;
import com.dallevex.mtp.push.PushEntity;
import com.dallevex.mtp.push.PushEnum;
import com.dallevex.mtp.push.TokenSyncHelper;

import app.core.PlayerInfo;

/**
 * The app's push sdk callback, set by PushHelper.initPushSdk: pass-through messages and
 * notification clicks go to MessageHandler, a channel's token is kept and bound to the user.
 */
public class PushCallback implements IHuyaPushCallback {

    private static final String TAG = "PushCallback";

    /**
     * PushReporter reads a received message of category 100 as a third-party (vendor) one.
     */
    private static final int CATEGORY_THIRD = 100;

    private static final int CATEGORY_HUYA = 0;

    @Override
    public void onPushReceived(PushEntity m, PushEnum t, long pushId) {
        KLog.info(TAG, "onPushReceived, channel:%s, pushId:%s", t, pushId);
        MessageHandler.handleMessageReceived(m, t == PushEnum.HUYA ? CATEGORY_HUYA : CATEGORY_THIRD, pushId);
    }

    @Override
    public void onTokenReceived(PushEnum pushType, byte[] token, boolean needBind, Context context) {
        KLog.info(TAG, "onTokenReceived, channel:%s, needBind:%s", pushType, needBind);
        if (!needBind) {
            return;
        }
        // the same holder PushClientManager rebinds with on login: uid, UA and guid
        PlayerInfo playerInfo = new PlayerInfo();
        playerInfo.url = WupHelper.getHuYaUA();
        playerInfo.name = WupHelper.getGuid();
        playerInfo.timestamp = PushClientManager.getInstance().uid;
        TokenSyncHelper.onPushInfoUpdated(context, pushType, token, playerInfo);
    }

    @Override
    public void onNotificationClicked(long msgId, long pushId, PushEntity entity, Context context, PushEnum pushType) {
        KLog.info(TAG, "onNotificationClicked, msgId:%s, pushId:%s, channel:%s", msgId, pushId, pushType);
        MessageHandler.handleNotificationClick(entity, pushId);
    }

    @Override
    public void onNotificationArrived(long msgId, long pushId, PushEntity entity, Context context, PushEnum pushType) {
        // the channel has posted this notification itself; YYPushReceiver has reported the arrival
        KLog.info(TAG, "onNotificationArrived, msgId:%s, pushId:%s, channel:%s", msgId, pushId, pushType);
    }

    @Override
    public void onAppBindRes(int code, String extra, Context appCallerObj) {
        KLog.info(TAG, "onAppBindRes, code:%s, account:%s", code, extra);
    }

    @Override
    public void onAppUnbindRes(int code, String extra, Context appCallerObj) {
        KLog.info(TAG, "onAppUnbindRes, code:%s, account:%s", code, extra);
    }
}
