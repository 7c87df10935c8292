package com.duowan.kiwi.livecommonbiz.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetPresenterLiveScheduleInfoReq;
import com.duowan.HUYA.GetPresenterLiveScheduleInfoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * 直播服务
 *
 */
public abstract class WupFunction$PresenterUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.PresenterUi {

    public WupFunction$PresenterUiWupFunction(Req req) {
        super(req);
    }

    @SuppressLint("DynamicRule")
    public static class getPresenterLiveScheduleInfo extends WupFunction$PresenterUiWupFunction<GetPresenterLiveScheduleInfoReq, GetPresenterLiveScheduleInfoRsp> {

        /**
         * pid is sent as lPresenterId. The user id is fixed when the object is built.
         */
        public getPresenterLiveScheduleInfo(long pid) {
            super(new GetPresenterLiveScheduleInfoReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lPresenterId = pid;
        }

        @Override
        public GetPresenterLiveScheduleInfoRsp getRspProxy() {
            return new GetPresenterLiveScheduleInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterLiveScheduleInfo";
        }
    }

    /**
     * Every function under this base is sent to the "presenterui" servant.
     */
    @Override
    public String getServantName() {
        return "presenterui";
    }
}
