package com.duowan.kiwi.im.wupfunction;

import com.duowan.HUYA.GetMomentIntertactionListReq;
import com.duowan.HUYA.GetMomentIntertactionListRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for requests sent to the "moment" servant.
 */
public abstract class WupFunction$MomentUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> {

        @Override
        public String getServantName() {
            return "moment";
        }

        public WupFunction$MomentUiWupFunction(Req req) {
            super(req);
        }

        /**
         * The misspelled "Intertaction" in the class and function names must match the server
         * method name exactly, so do not correct it.
         */
        public static class GetMomentIntertactionList extends WupFunction$MomentUiWupFunction<GetMomentIntertactionListReq, GetMomentIntertactionListRsp> {

            /**
             * The caller must fill the request fully, since nothing is added here, not even the
             * user id.
             */
            public GetMomentIntertactionList(GetMomentIntertactionListReq req) {
                super(req);
            }

            @Override
            public GetMomentIntertactionListRsp getRspProxy() {
                return new GetMomentIntertactionListRsp();
            }

            @Override
            public String getFuncName() {
                return "getMomentIntertactionList";
            }
        }

    }
