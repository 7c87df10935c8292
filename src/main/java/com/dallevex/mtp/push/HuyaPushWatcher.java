/*
 * Receives live cast pushes of message type 1025501 from HySignalListener, reports their arrival,
 * and hands them to a single registered receiver as PushEntity values tagged HUYA.
 * registerReceiver must run before any push is delivered, because it both stores the receiver and
 * subscribes to that message type.
 */
package com.dallevex.mtp.push;

import com.duowan.HUYA.PhonePushNotice;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.push.hychannellistener.HySignalListener;
import com.dallevex.mtp.push.hychannellistener.IPushWatcher;

public class HuyaPushWatcher implements IPushWatcher {
    private static final String TAG = "HuyaPushWatcher";

    /**
     * Only one receiver is kept; a later registerReceiver call replaces it.
     */
    public IPushReceiver receiver = null;

    /**
     * The holder class is initialised on the first call, so the shared instance is created lazily.
     */
    public static HuyaPushWatcher getInstance() {
        return HuyaPushWatcher.InstanceHolder.getInstance();
    }

    public HuyaPushWatcher() {
    }

    public void registerReceiver(IPushReceiver receiver) {
        this.receiver = receiver;
        HySignalListener.getInstance().regCastProto(this, 1025501, PhonePushNotice.class);
    }

    @Override
    public void onCastPush(int msgType, Object msg) {
        if (msgType == 1025501 && msg instanceof PhonePushNotice) {
            PhonePushNotice data = (PhonePushNotice) msg;
            MTPApi.LOGGER.info(TAG, "onCastPush,msg type:%s,PhonePushNotice:%s", msgType, data);

            // Without a receiver the push is only logged, and no arrival report is sent.
            if (receiver != null) {
                // Event type 0 marks arrival; token type 13 matches HUYA's code in
                // TokenSyncHelper.channelTypeMap.
                HuyaPushHelper.reportPushEvent(0, data.getLPushId(), 13);
                receiver.onPushReceived(HuyaPushHelper.toPushEntity(data), PushEnum.HUYA, data.getLPushId());
            }

        } else {
            MTPApi.LOGGER.error(TAG, "onCastPush error, msg type:" + msgType);
        }
    }

    /**
     * 收到直播推送透传消息：可能是官方推送、也可能是第三方推送
     */
    public interface IPushReceiver {
        void onPushReceived(PushEntity m, PushEnum t, long pushId);
    }

    public static final class InstanceHolder {
        public static final HuyaPushWatcher INSTANCE = new HuyaPushWatcher();

        public static HuyaPushWatcher getInstance() {
            return HuyaPushWatcher.InstanceHolder.INSTANCE;
        }
    }
}
