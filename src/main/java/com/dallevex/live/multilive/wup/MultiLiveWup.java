/*
 * Static helpers send a custom payload and URI to other devices, addressed by connection id, GUID
 * or user id. noticeToDevice wraps the payload in a ClientP2PMessage and sends it through the
 * IMultiLiveWup proxy. The GUID and user-id paths wrap it in a HuyaClientInteractiveMsg, serialize
 * that into a delivery request under a constant outer URI, and send it. The GUID path uses the
 * proxy; the user-id path uses NoticeByUid. All calls are fire-and-forget, and the caller's
 * errorMessage is only appended to failure logs. The nested KiwiWupFunction classes each name the
 * livedeliver servant and a function, and ignore responses.
 */
package com.dallevex.live.multilive.wup;

import android.util.Log;

import com.android.volley.VolleyError;
import com.duowan.HUYA.ClientP2PMessage;
import com.duowan.HUYA.ClientP2PSendMessageReq;
import com.duowan.HUYA.ClientP2PSendMessageRsp;
import com.duowan.HUYA.DeliverByGroupFromClientReq;
import com.duowan.HUYA.DeliverByGroupFromClientRsp;
import com.duowan.HUYA.DeliverByGuidsFromClientReq;
import com.duowan.HUYA.DeliverByGuidsFromClientRsp;
import com.duowan.HUYA.DeliverByUidsFromClientReq;
import com.duowan.HUYA.DeliverByUidsFromClientRsp;
import com.duowan.HUYA.HuyaClientInteractiveMsg;
import com.duowan.auk.util.L;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import com.duowan.taf.jce.JceUtil;

public class MultiLiveWup {
    public static final String TAG = "MultiLiveWup";

    /**
     * Shared log tag for the static helpers, the anonymous observers and the nested classes.
     */
    public static String getTag() {
        return TAG;
    }

    //根据设备标识获取设备，发送自定义消息通知到设备
    public static void noticeToDevice(String strAppID, int iUri, byte[] vMsg, ArrayList<String> deviceIds, final String errorMessage) {
        // The caller's URI and bytes go out unchanged. deviceIds become the destination connection
        // ids, and the sender id comes from UserApi.
        final ClientP2PMessage tMsg = new ClientP2PMessage();
        tMsg.iUri = iUri;
        tMsg.vData = vMsg;

        ClientP2PSendMessageReq clientP2PSendMessageReq = new ClientP2PSendMessageReq();
        clientP2PSendMessageReq.sAppId = strAppID;
        clientP2PSendMessageReq.tId = UserApi.getUserId();
        clientP2PSendMessageReq.tMsg = tMsg;
        clientP2PSendMessageReq.vDestConnectId = deviceIds;
        // Both the request and its callbacks run on the io scheduler, never the main thread. This
        // observer overrides only onError, so a success produces no app-level handling here.
        NS.get(IMultiLiveWup.class)
                .clientP2PSendMessage(clientP2PSendMessageReq)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new WupObserver<ClientP2PSendMessageRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        L.error(getTag(), "onError: " + e.getMessage() + " , " + errorMessage);
                    }
                });
    }

    // 按guid发送消息到设备
    public static void noticeToDeviceByGuid(int iUri, byte[] vMsg, ArrayList<String> guids, final String errorMessage) {
        DeliverByGuidsFromClientReq deliverByGuidsReq = new DeliverByGuidsFromClientReq();
        deliverByGuidsReq.tId = UserApi.getUserId();
        deliverByGuidsReq.vGuids = guids;
        // The outer URI is a fixed constant. The caller's iUri travels inside the serialized inner
        // message built below.
        deliverByGuidsReq.iUri = 1130100;

        HuyaClientInteractiveMsg tMsg = new HuyaClientInteractiveMsg();
        tMsg.iUri = iUri;
        tMsg.vMsg = vMsg;
        // JceToByte turns the inner message into the byte field of the outer request.
        deliverByGuidsReq.vMsg = JceUtil.JceToByte(tMsg);

        NS.get(IMultiLiveWup.class)
                .deliverByGuidsFromClient(deliverByGuidsReq)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new WupObserver<DeliverByGuidsFromClientRsp>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    L.error(getTag(), "onError: " + e.getMessage() + " , " + errorMessage);
                }

                @Override
                public void onNext(@NonNull DeliverByGuidsFromClientRsp deliverByGuidsFromClientRsp) {
                    super.onNext(deliverByGuidsFromClientRsp);
                    L.info(getTag(), "deliverByGuidsFromClient success " + deliverByGuidsFromClientRsp.sMsg);
                }
            });
    }

    /**
     * Builds the same envelope as the GUID path but addressed by user ids. It is sent with
     * NoticeByUid.execute() rather than the observable proxy, so failures arrive as a VolleyError.
     */
    public static void noticeToDeviceByUid(int iUri, byte[] vMsg, ArrayList<Long> uids, final String errorMessage) {
        DeliverByUidsFromClientReq deliverByUidsReq = new DeliverByUidsFromClientReq();
        deliverByUidsReq.tId = UserApi.getUserId();
        deliverByUidsReq.vUids = uids;
        deliverByUidsReq.iUri = 1130100;

        HuyaClientInteractiveMsg tMsg = new HuyaClientInteractiveMsg();
        tMsg.iUri = iUri;
        tMsg.vMsg = vMsg;
        deliverByUidsReq.vMsg = JceUtil.JceToByte(tMsg);

        new NoticeByUid(deliverByUidsReq, errorMessage).execute();
    }

    /**
     * A request wrapper for deliverByGuidsFromClient whose function and servant names match the
     * GUID call in IMultiLiveWup. Only failures are logged.
     */
    public static class NoticeByGuid extends KiwiWupFunction<DeliverByGuidsFromClientReq, DeliverByGuidsFromClientRsp> {
        public String errorMessage = "";

        public NoticeByGuid(DeliverByGuidsFromClientReq deliverByGuidsReq, final String errorMessage) {
            super(deliverByGuidsReq);
            this.errorMessage = errorMessage;
        }

        @Override
        public void onError(VolleyError error) {
            // Logs through android.util.Log, unlike the observable paths, which use L.error.
            Log.e(getTag(), "onError: " + error.getMessage() + " , " + errorMessage);
        }

        @Override
        public void onResponse(DeliverByGuidsFromClientRsp rsp, boolean isFromCache) {

        }

        @Override
        public DeliverByGuidsFromClientRsp getRspProxy() {
            return new DeliverByGuidsFromClientRsp();
        }

        @Override
        public String getFuncName() {
            return "deliverByGuidsFromClient";
        }

        @Override
        public String getServantName() {
            return "livedeliver";
        }
    }


    /**
     * Carries the user-id delivery built by noticeToDeviceByUid. Errors are logged with the
     * caller's errorMessage, and responses are ignored.
     */
    public static class NoticeByUid extends KiwiWupFunction<DeliverByUidsFromClientReq, DeliverByUidsFromClientRsp> {
        public String errorMessage = "";

        public NoticeByUid(DeliverByUidsFromClientReq deliverByUidsReq, final String errorMessage) {
            super(deliverByUidsReq);
            this.errorMessage = errorMessage;
        }

        @Override
        public void onError(VolleyError error) {
            Log.e(getTag(), "onError: " + error.getMessage() + " , " + errorMessage);
        }

        @Override
        public void onResponse(DeliverByUidsFromClientRsp rsp, boolean isFromCache) {

        }

        @Override
        public DeliverByUidsFromClientRsp getRspProxy() {
            return new DeliverByUidsFromClientRsp();
        }

        @Override
        public String getFuncName() {
            return "deliverByUidsFromClient";
        }

        @Override
        public String getServantName() {
            return "livedeliver";
        }
    }

    /**
     * Group-addressed variant with the same shape: the livedeliver servant, a logged error and an
     * ignored response.
     */
    public static class NoticeByGroup extends KiwiWupFunction<DeliverByGroupFromClientReq, DeliverByGroupFromClientRsp> {
        public String errorMessage = "";

        public NoticeByGroup(DeliverByGroupFromClientReq deliverByGroupReq, final String errorMessage) {
            super(deliverByGroupReq);
            this.errorMessage = errorMessage;
        }

        @Override
        public void onError(VolleyError error) {
            Log.e(getTag(), "onError: " + error.getMessage() + " , " + errorMessage);
        }

        @Override
        public void onResponse(DeliverByGroupFromClientRsp rsp, boolean isFromCache) {

        }

        @Override
        public DeliverByGroupFromClientRsp getRspProxy() {
            return new DeliverByGroupFromClientRsp();
        }

        @Override
        public String getFuncName() {
            return "deliverByGroupFromClient";
        }

        @Override
        public String getServantName() {
            return "livedeliver";
        }
    }
}
