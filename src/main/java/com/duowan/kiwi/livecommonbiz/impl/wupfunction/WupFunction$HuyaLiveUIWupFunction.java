package com.duowan.kiwi.livecommonbiz.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetLiveWatermarkReq;
import com.duowan.HUYA.GetLiveWatermarkRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * 直播服务
 *
 */
public abstract class WupFunction$HuyaLiveUIWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.HuyaLiveUI {

    public WupFunction$HuyaLiveUIWupFunction(Req req) {
        super(req);
    }

    @SuppressLint("DynamicRule")
    public static class getLiveWatermark extends WupFunction$HuyaLiveUIWupFunction<GetLiveWatermarkReq, GetLiveWatermarkRsp> {

        /**
         * liveUid is sent as lPresenterUid. The user id is read at construction.
         */
        public getLiveWatermark(long liveUid) {
            super(new GetLiveWatermarkReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lPresenterUid = liveUid;
        }

        @Override
        public GetLiveWatermarkRsp getRspProxy() {
            return new GetLiveWatermarkRsp();
        }

        @Override
        public String getFuncName() {
            return "getLiveWatermark";
        }
    }

    /**
     * Every function under this base is sent to the "huyaliveui" servant.
     */
    @Override
    public String getServantName() {
        return "huyaliveui";
    }
}
