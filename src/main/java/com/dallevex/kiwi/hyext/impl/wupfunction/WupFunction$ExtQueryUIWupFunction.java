package com.dallevex.kiwi.hyext.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * <p>
 * 查询基础资源类的接口
 * <p />
 */
public abstract class WupFunction$ExtQueryUIWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.ExtQueryUI {

    /**
     * Each subclass names one function on the "midExtQueryUI" servant.
     */
    public WupFunction$ExtQueryUIWupFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        return "midExtQueryUI";
    }

    @SuppressLint("DynamicRule")
    public static class getIncrementalUpdateSource extends WupFunction$ExtQueryUIWupFunction<GetIncrementalUpdateSourceReq, GetIncrementalUpdateSourceResp> {
        /**
         * The tId is always overwritten with the extension user id, so callers do not need to fill
         * it in.
         */
        public getIncrementalUpdateSource(GetIncrementalUpdateSourceReq request) {
            super(request);
            getRequest().tId = WupHelper.getMidExtCommUserId();
        }

        @Override
        public GetIncrementalUpdateSourceResp getRspProxy() {
            return new GetIncrementalUpdateSourceResp();
        }

        @Override
        public String getFuncName() {
            return "getIncrementalUpdateSource";

        }
    }

}
