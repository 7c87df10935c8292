package com.duowan.kiwi.liveinfo.wupfunction;

import com.duowan.HUYA.GetLiveImmersionConfigBatchReq;
import com.duowan.HUYA.GetLiveImmersionConfigBatchRsp;
import com.duowan.HUYA.ReportWatchLiveEventReq;
import com.duowan.HUYA.ReportWatchLiveEventRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Class for "wupui"
 */
public abstract class WupFunction$WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp>
        implements WupConstants.WupUI {
    /**
     * Base for calls on the "wupui" servant, with the endpoint taken from the base class.
     */
    public WupFunction$WupUIFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        return "wupui";
    }

    public static class GetLiveImmersionConfigBatch
            extends WupFunction$WupUIFunction<GetLiveImmersionConfigBatchReq, GetLiveImmersionConfigBatchRsp> {
        /**
         * Sends only the caller's identity; the batch of configs to return is decided by the
         * servant.
         */
        public GetLiveImmersionConfigBatch() {
            super(new GetLiveImmersionConfigBatchReq());
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public GetLiveImmersionConfigBatchRsp getRspProxy() {
            return new GetLiveImmersionConfigBatchRsp();
        }

        @Override
        public String getFuncName() {
            return "getLiveImmersionConfigBatch";
        }
    }

    public static class ReportWatchLiveEvent
            extends WupFunction$WupUIFunction<ReportWatchLiveEventReq, ReportWatchLiveEventRsp> {
        /**
         * The argument order is (watchTime, pid), not the order the request fields are set in;
         * swapping the two longs still compiles.
         */
        public ReportWatchLiveEvent(long watchTime, long pid) {
            super(new ReportWatchLiveEventReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lPid = pid;
            getRequest().lWatchTime = watchTime;
        }

        @Override
        public ReportWatchLiveEventRsp getRspProxy() {
            return new ReportWatchLiveEventRsp();
        }

        @Override
        public String getFuncName() {
            return "reportWatchLiveEvent";
        }
    }

}
