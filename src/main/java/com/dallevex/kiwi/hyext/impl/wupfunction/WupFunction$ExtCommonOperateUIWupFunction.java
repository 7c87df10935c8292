package com.dallevex.kiwi.hyext.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.MidExtCommonOperate.CommonOperateReq;
import com.duowan.MidExtCommonOperate.CommonOperateResp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * 泛业务接口集合
 */
public abstract class WupFunction$ExtCommonOperateUIWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.ExtCommonOperateUI{

    /**
     * Each subclass names one function on the "midExtCommonOperateUI" servant.
     */
    public WupFunction$ExtCommonOperateUIWupFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        return "midExtCommonOperateUI";
    }

    @SuppressLint("DynamicRule")
    public static class commonOperate extends WupFunction$ExtCommonOperateUIWupFunction<CommonOperateReq, CommonOperateResp> {
        /**
         * The request's tId is overwritten with the extension user id, so any tId the caller set
         * is replaced.
         */
        public commonOperate(CommonOperateReq request) {
            super(request);
            getRequest().tId = WupHelper.getMidExtCommUserId();
        }

        @Override
        public CommonOperateResp getRspProxy() {
            return new CommonOperateResp();
        }

        @Override
        public String getFuncName() {
            return "commonOperate";
        }
    }

}
