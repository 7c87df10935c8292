package com.dallevex.kiwi.hyext.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.MidExtCommonQuery.CommonQueryReq;
import com.duowan.MidExtCommonQuery.CommonQueryResp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * 泛业务
 */
public abstract class WupFunction$ExtCommonQueryUIWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.ExtCommonQueryUI{

    /**
     * Each subclass names one function on the "midExtCommonQueryUI" servant.
     */
    public WupFunction$ExtCommonQueryUIWupFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        return "midExtCommonQueryUI";
    }

    @SuppressLint("DynamicRule")
    public static class commonBusiness extends WupFunction$ExtCommonQueryUIWupFunction<CommonQueryReq, CommonQueryResp> {

        /**
         * Replaces the caller's tId with the extension user id before the request is sent.
         */
        public commonBusiness(CommonQueryReq request) {
            super(request);
            getRequest().tId = WupHelper.getMidExtCommUserId();
        }

        @Override
        public CommonQueryResp getRspProxy() {
            return new CommonQueryResp();
        }

        @Override
        public String getFuncName() {
            return "commonBusiness";

        }

    }

}
