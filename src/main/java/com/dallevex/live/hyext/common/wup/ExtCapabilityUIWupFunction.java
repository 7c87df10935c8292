/*
 * Defines WUP calls to the midExtCapabilityUI servant as nested subclasses of one abstract base.
 * The base fixes the servant name and leaves onError and onResponse empty. Each subclass pairs a
 * request type with its response type, returns a new empty response from getRspProxy and names the
 * remote function in getFuncName. The four storage calls overwrite the request's tId with the user
 * id from IRNInfoProvider at construction, while the picture-policy and room-message calls do not
 * touch tId.
 */
package com.dallevex.live.hyext.common.wup;

import com.android.volley.VolleyError;
import com.duowan.MidExtCapability.DelStorageKeyReq;
import com.duowan.MidExtCapability.DelStorageKeyResp;
import com.duowan.MidExtCapability.DeliverRoomMsgByUnionIdReq;
import com.duowan.MidExtCapability.DeliverRoomMsgByUnionIdResp;
import com.duowan.MidExtCapability.GetPicUploadPolicyReq;
import com.duowan.MidExtCapability.GetPicUploadPolicyResp;
import com.duowan.MidExtCapability.GetStorageAllKeysReq;
import com.duowan.MidExtCapability.GetStorageAllKeysResp;
import com.duowan.MidExtCapability.GetStorageKeyReq;
import com.duowan.MidExtCapability.GetStorageKeyResp;
import com.duowan.MidExtCapability.SetStorageReq;
import com.duowan.MidExtCapability.SetStorageResp;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.rn.api.IRNInfoProvider;

public abstract class ExtCapabilityUIWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.ExtCapabilityUI {

    public ExtCapabilityUIWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        // This is the same servant string that IReactCommonWup uses for showEntrance and
        // closeEntrance.
        return "midExtCapabilityUI";
    }

    /**
     * Empty, so a failed call has no effect at this level; any error handling has to come from an
     * override or from the caller.
     */
    @Override
    public void onError(VolleyError error) {

    }

    @Override
    public void onResponse(Rsp response, boolean isCache) {

    }

    /**
     * 获取上传图片的凭证
     */
    public static class getPicUploadPolicy extends ExtCapabilityUIWupFunction<GetPicUploadPolicyReq, GetPicUploadPolicyResp> {
        /**
         * Unlike the storage calls below, this constructor does not set tId, so the request is
         * sent with whatever the caller filled in.
         */
        public getPicUploadPolicy(GetPicUploadPolicyReq param) {
            super(param);
        }

        @Override
        public GetPicUploadPolicyResp getRspProxy() {
            // Returns a new empty instance on each call instead of a shared one, so two calls
            // never hand back the same response object.
            return new GetPicUploadPolicyResp();
        }

        @Override
        public String getFuncName() {
            // Each getFuncName string is the remote function name, and it is sent together with
            // the servant name.
            return "getPicUploadPolicy";
        }
    }

    /**
     * 通过unionId来给指定的人发送房间消息
     */
    public static class deliverRoomMsgByUnionId extends ExtCapabilityUIWupFunction<DeliverRoomMsgByUnionIdReq, DeliverRoomMsgByUnionIdResp> {
        /**
         * This constructor also leaves tId untouched, so the caller is responsible for every
         * request field.
         */
        public deliverRoomMsgByUnionId(DeliverRoomMsgByUnionIdReq param) {
            super(param);
        }

        @Override
        public DeliverRoomMsgByUnionIdResp getRspProxy() {
            return new DeliverRoomMsgByUnionIdResp();
        }

        @Override
        public String getFuncName() {
            return "deliverRoomMsgByUnionId";
        }
    }

    public static class delStorageKey extends ExtCapabilityUIWupFunction<DelStorageKeyReq, DelStorageKeyResp> {
        public delStorageKey(DelStorageKeyReq param) {
            super(param);
            // This is called after super(param) so that getRequest() holds param. The user id is
            // fetched once here, so a request built before the user changes keeps the earlier id.
            getRequest().tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
        }

        @Override
        public DelStorageKeyResp getRspProxy() {
            return new DelStorageKeyResp();
        }

        @Override
        public String getFuncName() {
            return "delStorageKey";
        }
    }

    public static class getStorageAllKeys extends ExtCapabilityUIWupFunction<GetStorageAllKeysReq, GetStorageAllKeysResp> {
        public getStorageAllKeys(GetStorageAllKeysReq param) {
            super(param);
            // Same tId stamping as delStorageKey; the caller's tId value is always replaced.
            getRequest().tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
        }

        @Override
        public GetStorageAllKeysResp getRspProxy() {
            return new GetStorageAllKeysResp();
        }

        @Override
        public String getFuncName() {
            return "getStorageAllKeys";
        }
    }

    public static class getStorageKey extends ExtCapabilityUIWupFunction<GetStorageKeyReq, GetStorageKeyResp> {
        public getStorageKey(GetStorageKeyReq param) {
            super(param);
            // Same tId stamping as the other storage calls.
            getRequest().tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
        }

        @Override
        public GetStorageKeyResp getRspProxy() {
            return new GetStorageKeyResp();
        }

        @Override
        public String getFuncName() {
            return "getStorageKey";
        }
    }

    public static class setStorage extends ExtCapabilityUIWupFunction<SetStorageReq, SetStorageResp> {
        public setStorage(SetStorageReq param) {
            super(param);
            // Same tId stamping as the other storage calls, applied before the request is sent.
            getRequest().tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
        }

        @Override
        public SetStorageResp getRspProxy() {
            return new SetStorageResp();
        }

        @Override
        public String getFuncName() {
            return "setStorage";
        }
    }
}
