/*
 * Wraps the queryMatchPass call on the wupui servant as a WUP request. The base class supplies the
 * servant name and the nested class the request and response types, function name and a fresh
 * response object.
 */
package com.duowan.kiwi.badge.wupfunction;

import com.duowan.HUYA.QueryMatchPassReq;
import com.duowan.HUYA.QueryMatchPassRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public abstract class MatchPassWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp>
        implements WupConstants.WupUI {

    public MatchPassWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "wupui";
    }

    public static class QueryMatchPass extends MatchPassWupFunction<QueryMatchPassReq, QueryMatchPassRsp> {

        public QueryMatchPass(QueryMatchPassReq req) {
            super(req);
        }

        @Override
        public QueryMatchPassRsp getRspProxy() {
            return new QueryMatchPassRsp();
        }

        @Override
        public String getFuncName() {
            return "queryMatchPass";
        }
    }
}
