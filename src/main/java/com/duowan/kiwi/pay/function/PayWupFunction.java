package com.duowan.kiwi.pay.function;

import com.duowan.HUYAWEB.GetbeanPackageExperimentsConfigReq;
import com.duowan.HUYAWEB.GetbeanPackageExperimentsConfigRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public class PayWupFunction {

    /**
     * Base for requests sent to the "payWebUI" servant; subclasses give only the function name and an
     * empty response proxy.
     */
    public abstract static class PayWebUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.PayWebUI {

        public PayWebUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "payWebUI";
        }

        /**
         * 查询是否赠送金豆的实验组信息
         */
        public static class GetGoldBeanExperimentsConfig extends PayWebUiWupFunction<GetbeanPackageExperimentsConfigReq, GetbeanPackageExperimentsConfigRsp> {
            /**
             * The scene value goes into the request as source, and the current user id is filled in at
             * construction time.
             */
            public GetGoldBeanExperimentsConfig(int eGetGoldbeanPkgScene) {
                super(new GetbeanPackageExperimentsConfigReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().source = eGetGoldbeanPkgScene;
            }

            @Override
            public GetbeanPackageExperimentsConfigRsp getRspProxy() {
                // Returns a fresh empty response each call, which the WUP layer fills when the reply
                // is decoded.
                return new GetbeanPackageExperimentsConfigRsp();
            }

            @Override
            public String getFuncName() {
                return "getGoldbeanPackageExperimentsConfig";
            }
        }
    }
}
