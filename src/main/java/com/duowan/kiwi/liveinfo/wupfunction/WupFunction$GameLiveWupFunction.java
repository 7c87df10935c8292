package com.duowan.kiwi.liveinfo.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetLivingInfoReq;
import com.duowan.HUYA.GetLivingInfoRsp;
import com.duowan.HUYA.GetLivingStreamInfoReq;
import com.duowan.HUYA.GetLivingStreamInfoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.taf.jce.JceStruct;

import app.core.ServiceCenter2;

/**
 * Class for "liveui"
 */
public abstract class WupFunction$GameLiveWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp>
        implements WupConstants.GameLive {
    /**
     * Each subclass passes a fresh request struct here and then fills its fields through
     * getRequest() in its own constructor.
     */
    public WupFunction$GameLiveWupFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        // Default servant for this family; getLivingInfo overrides it, so a subclass can be routed
        // to another servant without leaving this group.
        return "liveui";
    }

    /**
     * GetLivingStreamInfo
     *
     */
    @SuppressLint("DynamicRule")
    public static class getLivingStreamInfo extends WupFunction$GameLiveWupFunction<GetLivingStreamInfoReq, GetLivingStreamInfoRsp> {
        public getLivingStreamInfo(long presenterUid, long topSid, long subSid, String traceSource) {
            super(new GetLivingStreamInfoReq());
            GetLivingStreamInfoReq req = getRequest();
            // The caller's identity is read when the request is built, so a login change
            // afterwards is not reflected in this instance.
            req.tId = WupHelper.getUserId();
            req.lSubSid = subSid;
            req.lTopSid = topSid;
            req.sTraceSource = traceSource;
            req.lPresenterUid = presenterUid;
        }

        @Override
        public GetLivingStreamInfoRsp getRspProxy() {
            return new GetLivingStreamInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getLivingStreamInfo";
        }

        @Override
        public boolean needStat() {
            return true;
        }
    }

    /**
     * GetLivingInfo
     *
     */
    @SuppressLint("DynamicRule")
    public static class getLivingInfo extends WupFunction$GameLiveWupFunction<GetLivingInfoReq, GetLivingInfoRsp>{

        /**
         * roomId and password go straight into the request; a null password or trace source is
         * passed through unchanged.
         */
        public getLivingInfo(long presenterUid, long topSid, long subSid, long roomId, String traceSource, String password) {
            super(new GetLivingInfoReq());
            GetLivingInfoReq req = getRequest();
            req.tId = WupHelper.getUserId();
            req.lSubSid = subSid;
            req.lTopSid = topSid;
            req.iRoomId = roomId;
            req.sPassword = password;
            req.sTraceSource = traceSource;
            // Looks up the free-flow module at construction time, so ServiceCenter2 must already
            // have IFreeFlowModule registered when this is created.
            req.iFreeFlowFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeSimCardProvider();
            req.lPresenterUid = presenterUid;
        }

        @Override
        public GetLivingInfoRsp getRspProxy() {
            return new GetLivingInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getLivingInfo";
        }

        @Override
        public int getMaxRetryTimes() {
            // Allows up to two retries for this call, on top of whatever the base class does for
            // other functions.
            return 2;
        }

        @Override
        public String getServantName() {
            // Sent to "huyaliveui" even though the enclosing class defaults to "liveui".
            return "huyaliveui";
        }

        @Override
        public boolean needStat() {
            return true;
        }
    }
}
