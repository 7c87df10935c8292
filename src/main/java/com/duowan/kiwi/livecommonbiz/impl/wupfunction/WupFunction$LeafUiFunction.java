package com.duowan.kiwi.livecommonbiz.impl.wupfunction;

import com.duowan.HUYA.GetLiveBottomTagReq;
import com.duowan.HUYA.GetLiveBottomTagRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Calls through this base go to the "leafui" servant.
 */
public abstract class WupFunction$LeafUiFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.LeafUI {

    @Override
    public String getServantName() {
        return "leafui";
    }

    public WupFunction$LeafUiFunction(Req req) {
        super(req);
    }

    public static class GetLiveBottomTag extends WupFunction$LeafUiFunction<GetLiveBottomTagReq, GetLiveBottomTagRsp>{

        /**
         * pid is sent as lPid, together with the user id read at construction.
         */
        public GetLiveBottomTag(long pid) {
            super(new GetLiveBottomTagReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lPid = pid;
        }

        @Override
        public GetLiveBottomTagRsp getRspProxy() {
            return new GetLiveBottomTagRsp();
        }

        @Override
        public String getFuncName() {
            return "getLiveBottomTag";
        }
    }
}
