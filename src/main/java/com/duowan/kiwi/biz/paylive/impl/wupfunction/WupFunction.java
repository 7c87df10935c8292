/*
 * Request wrappers for the wupui servant, one class per remote function. Each nested class fixes a
 * request and response type pair, names its remote function and returns a new empty response
 * object from getRspProxy. WupUIFunction supplies the shared servant name, so each subclass only
 * gives its function name. Callers build the request struct and pass it to the constructor.
 */
package com.duowan.kiwi.biz.paylive.impl.wupfunction;

import com.duowan.HUYA.EnterPayLiveRoomReq;
import com.duowan.HUYA.EnterPayLiveRoomRsp;
import com.duowan.HUYA.GetLiveViewLimitInfoReq;
import com.duowan.HUYA.GetLiveViewLimitInfoRsp;
import com.duowan.HUYA.GetPayLiveRoomInfoReq;
import com.duowan.HUYA.GetPayLiveRoomInfoRsp;
import com.duowan.HUYA.GetWatchTogetherVipRoomPrivilegeReq;
import com.duowan.HUYA.GetWatchTogetherVipRoomPrivilegeRsp;
import com.duowan.HUYA.PayLiveRoomCouponConsumeReq;
import com.duowan.HUYA.PayLiveRoomCouponConsumeRsp;
import com.duowan.HUYA.SubscribePayLiveRoomReq;
import com.duowan.HUYA.SubscribePayLiveRoomRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {
    /**
     * Req and Rsp are bound to JceStruct; none of the nested classes overrides the servant name
     * set here.
     */
    public static abstract class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
        /**
         * Passes the request up unchanged; the subclass constructors add nothing beyond the tId
         * stamping in two of them.
         */
        public WupUIFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        /**
         * Enters a pay-live room, sending the request exactly as the caller built it.
         */
        public static class EnterPayLiveRoom extends WupUIFunction<EnterPayLiveRoomReq, EnterPayLiveRoomRsp> {
            public EnterPayLiveRoom(EnterPayLiveRoomReq req) {
                super(req);
            }

            @Override
            public EnterPayLiveRoomRsp getRspProxy() {
                return new EnterPayLiveRoomRsp();
            }

            @Override
            public String getFuncName() {
                return "enterPayLiveRoom";
            }
        }

        /**
         * Fetches room info; GetPayLiveRoomInfoRsp is the same type AbstractPayLiveAlertChild
         * receives through bindPayLiveRoomInfo.
         */
        public static class GetPayLiveRoomInfo extends WupUIFunction<GetPayLiveRoomInfoReq, GetPayLiveRoomInfoRsp> {
            public GetPayLiveRoomInfo(GetPayLiveRoomInfoReq req) {
                super(req);
            }

            @Override
            public GetPayLiveRoomInfoRsp getRspProxy() {
                return new GetPayLiveRoomInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getPayLiveRoomInfo";
            }
        }

        /**
         * Consumes a pay-live room coupon with the request exactly as the caller built it.
         */
        public static class ConsumePayLiveRoomCoupon extends WupUIFunction<PayLiveRoomCouponConsumeReq, PayLiveRoomCouponConsumeRsp> {
            public ConsumePayLiveRoomCoupon(PayLiveRoomCouponConsumeReq req) {
                super(req);
            }

            @Override
            public PayLiveRoomCouponConsumeRsp getRspProxy() {
                return new PayLiveRoomCouponConsumeRsp();
            }

            @Override
            public String getFuncName() {
                return "consumePayLiveRoomCoupon";
            }
        }

        public static class SubscribePayLiveRoom extends WupUIFunction<SubscribePayLiveRoomReq, SubscribePayLiveRoomRsp> {

            public SubscribePayLiveRoom(SubscribePayLiveRoomReq req) {
                super(req);
            }

            @Override
            public SubscribePayLiveRoomRsp getRspProxy() {
                return new SubscribePayLiveRoomRsp();
            }

            @Override
            public String getFuncName() {
                return "subscribePayLiveRoom";
            }
        }

        /**
         * After super, overwrites req.tId with the value WupHelper.getUserId returns, so any tId
         * the caller set is replaced.
         */
        public static class GetWatchTogetherVipRoomPrivilege extends WupUIFunction<GetWatchTogetherVipRoomPrivilegeReq, GetWatchTogetherVipRoomPrivilegeRsp> {
            public GetWatchTogetherVipRoomPrivilege(GetWatchTogetherVipRoomPrivilegeReq req) {
                super(req);
                req.tId = WupHelper.getUserId();
            }

            @Override
            public GetWatchTogetherVipRoomPrivilegeRsp getRspProxy() {
                return new GetWatchTogetherVipRoomPrivilegeRsp();
            }

            @Override
            public String getFuncName() {
                return "getWatchTogetherVipRoomPrivilege";
            }
        }

        /**
         * Same tId overwrite as GetWatchTogetherVipRoomPrivilege; only these two classes set tId
         * themselves, and the other four leave the request untouched.
         */
        public static class GetLiveViewLimitInfo extends WupUIFunction<GetLiveViewLimitInfoReq, GetLiveViewLimitInfoRsp> {
            public GetLiveViewLimitInfo(GetLiveViewLimitInfoReq req) {
                super(req);
                req.tId = WupHelper.getUserId();
            }

            @Override
            public GetLiveViewLimitInfoRsp getRspProxy() {
                return new GetLiveViewLimitInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getLiveViewLimitInfo";
            }
        }
    }

}
