package com.duowan.kiwi.springboard.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetMiniPlatformPageParamReq;
import com.duowan.HUYA.GetMiniPlatformPageParamResp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * 运营活动的wup协议
 */
public abstract class WupFunction$WebActWupFunction<Req extends JceStruct, Rsp extends JceStruct>
        extends KiwiWupFunction<Req, Rsp>
        implements WupConstants.WebActUI {

    public WupFunction$WebActWupFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        return "webActUI";
    }

    /**
     * 获取活动页面的请求参数
     */
    @SuppressLint("DynamicRule")
    public static class getMiniPlatformPageParamWupFunction extends WupFunction$WebActWupFunction<GetMiniPlatformPageParamReq, GetMiniPlatformPageParamResp> {
        public getMiniPlatformPageParamWupFunction(GetMiniPlatformPageParamReq req) {
            super(req);
        }

        @Override
        public GetMiniPlatformPageParamResp getRspProxy() {
            return new GetMiniPlatformPageParamResp();
        }

        @Override
        public String getFuncName() {
            return "getMiniPlatformPageParam";
        }

        @Override
        public int getMaxRetryTimes() {
            return 3;
        }
    }
}
