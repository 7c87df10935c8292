package com.duowan.kiwi.base.moment.wupfunction;

import com.duowan.HUYA.GetVideoTabByGameReq;
import com.duowan.HUYA.GetVideoTabByGameRsp;
import com.duowan.HUYA.OperateCollectionReq;
import com.duowan.HUYA.OperateCollectionRsp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Base for requests sent to the "wupui" servant, with the same subclass contract as the mobileui
 * base.
 */
public abstract class WupFunction$WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
    @Override
    public String getServantName() {
        return "wupui";
    }

    public WupFunction$WupUIFunction(Req req) {
        super(req);
    }

    /**
     * Sends the request as given; unlike the mobileui calls, no user id is filled in here.
     */
    public static class GetVideoTabByGame extends WupFunction$WupUIFunction<GetVideoTabByGameReq, GetVideoTabByGameRsp> {
        @Override
        public String getFuncName() {
            return "getVideoTabByGame";
        }

        public GetVideoTabByGame(GetVideoTabByGameReq req) {
            super(req);
        }

        @Override
        public GetVideoTabByGameRsp getRspProxy() {
            return new GetVideoTabByGameRsp();
        }
    }

    /**
     * Abstract so each caller supplies its own response handling; the request is built here from
     * the arguments.
     */
    public static abstract class operateCollection extends WupFunction$WupUIFunction<OperateCollectionReq, OperateCollectionRsp> {
        /**
         * vGroupId is stored by reference, so changes the caller makes to the list before sending
         * are also sent.
         */
        public operateCollection(int iOperateType, int iContentType, ArrayList<Integer> vGroupId, String sContentId) {
            super(new OperateCollectionReq());
            ((OperateCollectionReq) getRequest()).tId = WupHelper.getUserId();
            ((OperateCollectionReq) getRequest()).iOperateType = iOperateType;
            ((OperateCollectionReq) getRequest()).iContentType = iContentType;
            ((OperateCollectionReq) getRequest()).vGroupId = vGroupId;
            ((OperateCollectionReq) getRequest()).sContentId = sContentId;
            // Logs the whole request whatever iOperateType is.
            KLog.info("operateCollection", "operateCollection delCollection " + getRequest());
        }

        @Override
        public OperateCollectionRsp getRspProxy() {
            return new OperateCollectionRsp();
        }
    }
}
