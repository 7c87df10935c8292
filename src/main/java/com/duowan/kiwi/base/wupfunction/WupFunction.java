package com.duowan.kiwi.base.wupfunction;

import com.duowan.HUYA.GetRechargeActivityInfoReq;
import com.duowan.HUYA.GetRechargeActivityInfoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;
import com.duowan.HUYA.GetPayPackageProductReq;
import com.duowan.HUYA.GetPayPackageProductRsp;
import com.duowan.biz.wup.WupHelper;
import com.duowan.system.AppConstant;
import com.duowan.HUYAWEB.GetPayComponentInfoReq;
import com.duowan.HUYAWEB.GetPayComponentInfoRsp;

public class WupFunction {

    /**
     * Base for calls to the "wupui" servant.
     */
    public static abstract class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
        public WupUIFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        /**
         * Unlike the pay functions, this is concrete and leaves the request as given. No user id is
         * stamped in, so the caller fills every field.
         */
        public static class GetRechargeActivityInfo extends WupUIFunction<GetRechargeActivityInfoReq, GetRechargeActivityInfoRsp> {

            public GetRechargeActivityInfo(GetRechargeActivityInfoReq req) {
                super(req);
            }

            @Override
            public GetRechargeActivityInfoRsp getRspProxy() {
                return new GetRechargeActivityInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getRechargeActivityInfo";
            }
        }
    }

    /**
     * Base for calls to the "payWebUI" servant, a separate servant from "payBusiUI" in the pay family.
     */
    public static abstract class PayWebUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.PayWebUI {
        public PayWebUIFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "payWebUI";
        }

        public static abstract class GetPayPackageProduct extends PayWebUIFunction<GetPayPackageProductReq, GetPayPackageProductRsp> {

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

    /**
     * Base for calls to the "payBusiUI" servant. Subclasses supply only the function name and an empty
     * response object to decode into.
     */
    public static abstract class PayFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.PayUI {
        public PayFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "payBusiUI";
        }

        /**
         * Abstract, so each caller subclasses it, usually anonymously, to handle the result.
         */
        public static abstract class GetPayComponentInfo extends PayFunction<GetPayComponentInfoReq, GetPayComponentInfoRsp> {
            public GetPayComponentInfo(GetPayComponentInfoReq req) {
                super(req);
                // The request is stamped with the current user's identity at construction. Any tId the
                // caller set earlier is overwritten.
                req.tId = WupHelper.getUserId();
            }

            @Override
            public GetPayComponentInfoRsp getRspProxy() {
                return new GetPayComponentInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getPayComponentInfo";
            }
        }


    }
}
