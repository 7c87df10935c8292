package com.duowan.kiwi.noble.impl.wupfunction;

import com.duowan.HUYA.ActivitySpecialResourceReq;
import com.duowan.HUYA.ActivitySpecialResourceRsp;
import com.duowan.HUYA.BatchGetURIReq;
import com.duowan.HUYA.BatchGetURIRsp;
import com.duowan.HUYA.GetAppNobleResourceListReq;
import com.duowan.HUYA.GetAppNobleResourceListRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    /**
     * Base for requests sent to the "wupui" servant; a subclass supplies the function name and an
     * empty response object for decoding.
     */
    public static abstract class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {

        public WupUIFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        public static class GetActivitySpecialResource extends WupUIFunction<ActivitySpecialResourceReq, ActivitySpecialResourceRsp> {

            /**
             * The request always carries the current user's id; md5 is sent as given.
             */
            public GetActivitySpecialResource(String md5) {
                super(new ActivitySpecialResourceReq());
                ActivitySpecialResourceReq req = getRequest();
                req.tId = WupHelper.getUserId();
                req.sMd5 = md5;
            }

            @Override
            public ActivitySpecialResourceRsp getRspProxy() {
                return new ActivitySpecialResourceRsp();
            }

            @Override
            public String getFuncName() {
                return "getActivitySpecialResource";
            }
        }

        public static class BatchGetUri extends WupUIFunction<BatchGetURIReq, BatchGetURIRsp> {

            /**
             * The caller fills the request; it is passed on unchanged.
             */
            public BatchGetUri(BatchGetURIReq req) {
                super(req);
            }

            @Override
            public BatchGetURIRsp getRspProxy() {
                return new BatchGetURIRsp();
            }

            @Override
            public String getFuncName() {
                return "batchGetURI";
            }
        }

        public static class GetAppNobleResourceList extends WupUIFunction<GetAppNobleResourceListReq, GetAppNobleResourceListRsp> {

            /**
             * The caller fills the request; it is passed on unchanged.
             */
            public GetAppNobleResourceList(GetAppNobleResourceListReq req) {
                super(req);
            }

            @Override
            public GetAppNobleResourceListRsp getRspProxy() {
                return new GetAppNobleResourceListRsp();
            }

            @Override
            public String getFuncName() {
                return "getAppNobleResourceList";
            }
        }
    }
}
