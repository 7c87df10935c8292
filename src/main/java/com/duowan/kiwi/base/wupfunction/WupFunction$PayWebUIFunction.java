package com.duowan.kiwi.base.wupfunction;

import com.duowan.HUYA.GetPayPackageProductReq;
import com.duowan.HUYA.GetPayPackageProductRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.system.AppConstant;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "payWebUI" servant, a separate servant from "payBusiUI" in the pay family.
 */
public abstract class WupFunction$PayWebUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.PayWebUI {
    public WupFunction$PayWebUIFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "payWebUI";
    }

    public static abstract class GetPayPackageProduct extends WupFunction$PayWebUIFunction<GetPayPackageProductReq, GetPayPackageProductRsp> {

        /**
         * Both fields are filled at construction, overwriting whatever the caller put in the
         * request.
         */
        public GetPayPackageProduct(GetPayPackageProductReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
            // The source type depends on AppConstant.getPitaya(): 16 when it is true, 2 otherwise.
            req.iFromType = AppConstant.getPitaya() ? 16 : 2;
        }

        @Override
        public GetPayPackageProductRsp getRspProxy() {
            return new GetPayPackageProductRsp();
        }

        @Override
        public String getFuncName() {
            return "getPayPackageProduct";
        }
    }
}
