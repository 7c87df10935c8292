package com.dallevex.kiwi.hyext.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.MidExtQuery.GetPositionExtListReq;
import com.duowan.MidExtQuery.GetPositionExtListResp;
import com.duowan.MidExtQuery.GetProfileExtListReq;
import com.duowan.MidExtQuery.GetProfileExtListResp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "midExtQueryUI" servant; subclasses supply the function name and the
 * response to decode into.
 */
public abstract class WupFunction$ExtQueryUIWupFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp> implements WupConstants.ExtQueryUI {
        public WupFunction$ExtQueryUIWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "midExtQueryUI";
        }

        @SuppressLint("DynamicRule")
        public static class getProfileExtList extends WupFunction$ExtQueryUIWupFunction<GetProfileExtListReq, GetProfileExtListResp> {
            public getProfileExtList(GetProfileExtListReq req) {
                super(req);
                // Assigned after super(req), so any tId already on the request is replaced by the
                // mid-ext user id.
                getRequest().tId = WupHelper.getMidExtCommUserId();
            }

            @Override
            public GetProfileExtListResp getRspProxy() {
                // A new empty response on every call, which the reply is decoded into.
                return new GetProfileExtListResp();
            }

            @Override
            public String getFuncName() {
                return "getProfileExtList";
            }
        }

        @SuppressLint("DynamicRule")
        public static class getPositionExtList extends WupFunction$ExtQueryUIWupFunction<GetPositionExtListReq, GetPositionExtListResp> {
            public getPositionExtList(GetPositionExtListReq req) {
                super(req);
                // The tId is replaced here as in getProfileExtList.
                getRequest().tId = WupHelper.getMidExtCommUserId();
            }

            @Override
            public GetPositionExtListResp getRspProxy() {
                return new GetPositionExtListResp();
            }

            @Override
            public String getFuncName() {
                return "getPositionExtList";
            }
        }
    }
