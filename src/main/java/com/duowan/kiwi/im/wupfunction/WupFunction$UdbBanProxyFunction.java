package com.duowan.kiwi.im.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.QueryBanInfoReq;
import com.duowan.HUYA.QueryBanInfoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for requests sent to the "banproxyui" servant.
 */
public abstract class WupFunction$UdbBanProxyFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.UdbBanProxy {

        @Override
        public String getServantName() {
            return "banproxyui";
        }


        public WupFunction$UdbBanProxyFunction(Req t) {
            super(t);
        }

        @SuppressLint("DynamicRule")
        public static class getBanInfoByUid extends WupFunction$UdbBanProxyFunction<QueryBanInfoReq, QueryBanInfoRsp> {
            public getBanInfoByUid(QueryBanInfoReq queryBanInfoReq) {
                super(queryBanInfoReq);
            }

            @Override
            public QueryBanInfoRsp getRspProxy() {
                return new QueryBanInfoRsp();
            }

            @Override
            public String getFuncName() {
                // The function name differs from the request type name and must match the server
                // method.
                return "getBanInfoByUid";
            }
        }
    }
