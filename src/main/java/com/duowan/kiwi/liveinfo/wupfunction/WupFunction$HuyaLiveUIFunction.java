package com.duowan.kiwi.liveinfo.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetLiveRoomRiskToastReq;
import com.duowan.HUYA.GetLiveRoomRiskToastRsp;
import com.duowan.HUYA.GetLivingMultiStreamInfoReq;
import com.duowan.HUYA.GetLivingMultiStreamInfoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Class for "huyaliveui"
 */
public abstract class WupFunction$HuyaLiveUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp>
        implements WupConstants.WupUI {
    /**
     * Base for calls on the "huyaliveui" servant; subclasses only set the request fields and the
     * function name.
     */
    public WupFunction$HuyaLiveUIFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        return "huyaliveui";
    }

    /**
     * GetLiveRoomRiskToast
     *
     */
    @SuppressLint("DynamicRule")
    public static class GetLiveRoomRiskToast extends WupFunction$HuyaLiveUIFunction<GetLiveRoomRiskToastReq, GetLiveRoomRiskToastRsp> {

        /**
         * Only the viewer identity and the presenter uid are filled in; every other request field
         * keeps the struct's default.
         */
        public GetLiveRoomRiskToast(long lPresenterUid) {
            super(new GetLiveRoomRiskToastReq());
            GetLiveRoomRiskToastReq req = getRequest();
            req.tId = WupHelper.getUserId();
            req.lPresenterUid = lPresenterUid;
        }

        @Override
        public GetLiveRoomRiskToastRsp getRspProxy() {
            return new GetLiveRoomRiskToastRsp();
        }

        @Override
        public String getFuncName() {
            return "getLiveRoomRiskToast";
        }
    }

    /**
     * GetLivingMultiStreamInfo
     *
     */
    @SuppressLint("DynamicRule")
    public static class GetLivingMultiStreamInfo extends WupFunction$HuyaLiveUIFunction<GetLivingMultiStreamInfoReq, GetLivingMultiStreamInfoRsp> {

        /**
         * lPid is the only lookup key sent besides the caller's identity.
         */
        public GetLivingMultiStreamInfo(long lPid) {
            super(new GetLivingMultiStreamInfoReq());
            GetLivingMultiStreamInfoReq req = getRequest();
            req.tId = WupHelper.getUserId();
            req.lPid = lPid;
        }

        @Override
        public GetLivingMultiStreamInfoRsp getRspProxy() {
            return new GetLivingMultiStreamInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getLivingMultiStreamInfo";
        }
    }
}
