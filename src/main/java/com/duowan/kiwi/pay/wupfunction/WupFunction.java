package com.duowan.kiwi.pay.wupfunction;

import android.annotation.SuppressLint;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;
import com.duowan.wup.OrderQueryReq;
import com.duowan.wup.OrderQueryRsp;
import com.duowan.HUYARECHARGE.BalanceRsp;
import com.duowan.HUYARECHARGE.ChargeReq;
import com.duowan.HUYARECHARGE.ChargeRsp;
import com.duowan.HUYARECHARGE.CommonRequest;
import com.duowan.HUYARECHARGE.QueryABChannelAndProdListReq;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListReq;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListRsp;
import com.duowan.HUYARECHARGE.QueryOrderStatusReq;
import com.duowan.HUYARECHARGE.QueryOrderStatusRsp;
import com.duowan.HUYA.GetUserProfileByHuyaIdReq;
import com.duowan.HUYA.GetUserProfileByHuyaIdRsp;
import com.duowan.biz.wup.WupHelper;
import com.duowan.HUYAWEB.DoPayMoneyReq;
import com.duowan.HUYAWEB.DoPayMoneyRsp;
import com.duowan.HUYAWEB.GetPayInfoReq;
import com.duowan.HUYAWEB.GetPayInfoRsp;
import com.duowan.HUYAWEB.QueryPayResultReq;
import com.duowan.HUYAWEB.QueryPayResultRsp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.function.neo.IPayResultCallBack;
import com.dallevex.mtp.data.exception.DataException;
import app.core.PayParam;
import com.duowan.HUYAWEB.GetFirstRechargeInfoReq;
import com.duowan.HUYAWEB.GetFirstRechargeInfoRsp;
import com.duowan.HUYAWEB.GetUserRechargeStatusReq;
import com.duowan.HUYAWEB.GetUserRechargeStatusRsp;
import com.duowan.HUYAWEB.SubmitOrderIdGameIdReq;
import com.duowan.HUYAWEB.SubmitOrderIdGameIdRsp;
import com.duowan.HUYA.GetFirstRechargePackReq;
import com.duowan.HUYA.GetFirstRechargePackRsp;
import com.duowan.HUYA.QueryRechargePageReq;
import com.duowan.HUYA.QueryRechargePageRsp;

public class WupFunction {

    /**
     * Base for calls to the "hyudbpaygateui" servant; each nested class binds one request/response
     * pair to one remote function name.
     */
    public abstract static class HyUdbPaygateFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.HyUdbPaygetUI {

        public HyUdbPaygateFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            // Servant name is matched by the remote side as given, so changing case or spelling routes
            // every subclass elsewhere.
            return "hyudbpaygateui";
        }

        @SuppressLint("DynamicRule")
        public static class queryOrder extends HyUdbPaygateFunction<OrderQueryReq, OrderQueryRsp> {

            public queryOrder(OrderQueryReq req) {
                super(req);
            }

            @Override
            public OrderQueryRsp getRspProxy() {
                return new OrderQueryRsp();
            }

            @Override
            public String getFuncName() {
                return "queryOrder";
            }
        }

    }

    /**
     * Base for calls to the "hyudbrechargeui" servant; subclasses differ only in request type,
     * response type and function name.
     */
    public abstract static class HyUdbRechargeFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.HyUdbRechargeUI {

        public HyUdbRechargeFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            // All five nested calls go to this servant; the name must match the server exactly.
            return "hyudbrechargeui";
        }

        @SuppressLint("DynamicRule")
        public static class queryBalance extends HyUdbRechargeFunction<CommonRequest, BalanceRsp> {

            public queryBalance(CommonRequest commonRequest) {
                super(commonRequest);
            }

            @Override
            public BalanceRsp getRspProxy() {
                return new BalanceRsp();
            }

            @Override
            public String getFuncName() {
                return "queryBalance";
            }
        }

        @SuppressLint("DynamicRule")
        public static class recharge extends HyUdbRechargeFunction<ChargeReq, ChargeRsp> {

            public recharge(ChargeReq chargeReq) {
                super(chargeReq);
            }

            @Override
            public ChargeRsp getRspProxy() {
                return new ChargeRsp();
            }

            @Override
            public String getFuncName() {
                return "recharge";
            }
        }

        @SuppressLint("DynamicRule")
        public static class queryOrderStatus extends HyUdbRechargeFunction<QueryOrderStatusReq, QueryOrderStatusRsp> {

            public queryOrderStatus(QueryOrderStatusReq queryOrderStatusReq) {
                super(queryOrderStatusReq);
            }

            @Override
            public QueryOrderStatusRsp getRspProxy() {
                return new QueryOrderStatusRsp();
            }

            @Override
            public String getFuncName() {
                return "queryOrderStatus";
            }
        }

        @SuppressLint("DynamicRule")
        public static class queryChannelAndProdList extends HyUdbRechargeFunction<QueryChannelAndProdListReq, QueryChannelAndProdListRsp> {

            public queryChannelAndProdList(QueryChannelAndProdListReq queryChannelAndProdListReq) {
                super(queryChannelAndProdListReq);
            }

            @Override
            public QueryChannelAndProdListRsp getRspProxy() {
                return new QueryChannelAndProdListRsp();
            }

            @Override
            public String getFuncName() {
                return "queryChannelAndProdList";
            }
        }

        /**
         * Takes its own request type but decodes into the same response type as
         * queryChannelAndProdList, so both can share handling code.
         */
        @SuppressLint("DynamicRule")
        public static class queryABChannelAndProdList extends HyUdbRechargeFunction<QueryABChannelAndProdListReq, QueryChannelAndProdListRsp> {

            public queryABChannelAndProdList(QueryABChannelAndProdListReq queryABChannelAndProdListReq) {
                super(queryABChannelAndProdListReq);
            }

            @Override
            public QueryChannelAndProdListRsp getRspProxy() {
                return new QueryChannelAndProdListRsp();
            }

            @Override
            public String getFuncName() {
                return "queryABChannelAndProdList";
            }
        }

    }

    /**
     * Base for calls to the "huyauserui" servant.
     */
    public abstract static class KiwiUserUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.HuyaUserUI {
        public KiwiUserUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "huyauserui";
        }

        public static class GetUserProfileByHuyaId extends KiwiUserUiWupFunction<GetUserProfileByHuyaIdReq, GetUserProfileByHuyaIdRsp> {
            /**
             * Builds its own request: the user id comes from WupHelper and the looked-up id is passed
             * through unchanged, including null.
             */
            public GetUserProfileByHuyaId(String huyaId) {
                super(new GetUserProfileByHuyaIdReq());
                // The user id is read when the object is built, not when it is sent, so a login change
                // in between is not picked up.
                getRequest().tId = WupHelper.getUserId();
                getRequest().sHuyaId = huyaId;
            }

            @Override
            public GetUserProfileByHuyaIdRsp getRspProxy() {
                return new GetUserProfileByHuyaIdRsp();
            }

            @Override
            public String getFuncName() {
                return "getUserProfileByHuyaId";
            }
        }
    }

    /**
     * Base for calls to the "payBusiUI" servant, though it implements HyUdbRechargeUI like the
     * recharge base.
     */
    public abstract static class PayFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.HyUdbRechargeUI {

        public PayFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "payBusiUI";
        }

        public static class QueryPayResult extends PayFunction<QueryPayResultReq, QueryPayResultRsp> {

            public QueryPayResult(QueryPayResultReq queryPayResultReq) {
                super(queryPayResultReq);
            }

            @Override
            public QueryPayResultRsp getRspProxy() {
                return new QueryPayResultRsp();
            }

            @Override
            public String getFuncName() {
                return "queryPayResult";
            }
        }

        /**
         * Carries the pay parameters and an optional callback that is told of the outcome of this one
         * call.
         */
        public static class DoPayMoney extends PayFunction<DoPayMoneyReq, DoPayMoneyRsp> {

            /**
             * Used only for logging the app id on a response; may be null.
             */
            public PayParam doMoneyPayParam;
            public IPayResultCallBack payResultCallBack;

            public DoPayMoney(DoPayMoneyReq doPayMoneyReq, PayParam param, IPayResultCallBack response) {
                super(doPayMoneyReq);
                doMoneyPayParam = param;
                this.payResultCallBack = response;
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> context) {
                // Base handling runs first, then the callback; a null callback means errors are only
                // handled by the base.
                super.onError(error, context);
                if (payResultCallBack != null) {
                    payResultCallBack.onError(error, context);
                }
            }

            @Override
            public DoPayMoneyRsp getRspProxy() {
                return new DoPayMoneyRsp();
            }

            @Override
            public void onResponse(DoPayMoneyRsp data, boolean fromCache) {
                super.onResponse(data, fromCache);
                // Logs only when parameters were supplied, so a null PayParam does not throw here.
                if (null != doMoneyPayParam) {
                    KLog.info("DoPayMoney", "appid:%s", doMoneyPayParam.getAppId());
                }
                if (payResultCallBack != null) {
                    payResultCallBack.onPayMoneyResult(data, false);
                }
            }

            @Override
            public String getFuncName() {
                return "doPayMoney";
            }
        }

        public static class GetPayInfo extends PayFunction<GetPayInfoReq, GetPayInfoRsp> {

            public GetPayInfo(GetPayInfoReq getPayInfoReq) {
                super(getPayInfoReq);
            }

            @Override
            public GetPayInfoRsp getRspProxy() {
                return new GetPayInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getPayInfo";
            }
        }
    }

    /**
     * Base for calls to the "payWebUI" servant.
     */
    public abstract static class PayWebUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.PayWebUI {
        public PayWebUIFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "payWebUI";
        }

        /**
         * Abstract, so callers must subclass it, typically to supply response handling.
         */
        public static abstract class GetFirstRechargeInfo extends PayWebUIFunction<GetFirstRechargeInfoReq, GetFirstRechargeInfoRsp> {

            /**
             * Writes into the caller's request object: tId and iFromType are overwritten even if the
             * caller set them.
             */
            public GetFirstRechargeInfo(final GetFirstRechargeInfoReq request) {
                super(request);
                request.tId = WupHelper.getUserId();
                // Same source-type value 2 is used by every request in this file and the props calls.
                request.iFromType = 2;
            }

            @Override
            public GetFirstRechargeInfoRsp getRspProxy() {
                return new GetFirstRechargeInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getFirstRechargeInfo";
            }
        }

        public static abstract class GetUserRechargeStatus extends PayWebUIFunction<GetUserRechargeStatusReq, GetUserRechargeStatusRsp> {

            /**
             * Like GetFirstRechargeInfo, this mutates the passed request, overwriting tId and
             * iFromType.
             */
            public GetUserRechargeStatus(final GetUserRechargeStatusReq request) {
                super(request);
                request.tId = WupHelper.getUserId();
                request.iFromType = 2;
            }

            @Override
            public GetUserRechargeStatusRsp getRspProxy() {
                return new GetUserRechargeStatusRsp();
            }

            @Override
            public String getFuncName() {
                return "getUserRechargeStatus";
            }
        }

        public static class SubmitOrderIdGameId extends PayWebUIFunction<SubmitOrderIdGameIdReq, SubmitOrderIdGameIdRsp> {
            /**
             * Creates its own request, so no caller object is changed; orderId is stored as given,
             * including null.
             */
            public SubmitOrderIdGameId(String orderId, int gameId) {
                super(new SubmitOrderIdGameIdReq());
                getRequest().gameId = gameId;
                // User id is taken at construction time.
                getRequest().tId = WupHelper.getUserId();
                getRequest().orderId = orderId;
            }

            @Override
            public SubmitOrderIdGameIdRsp getRspProxy() {
                return new SubmitOrderIdGameIdRsp();
            }

            @Override
            public String getFuncName() {
                return "submitOrderIdGameId";
            }
        }

    }

    /**
     * Base for calls to the "PropsUIServer" servant.
     */
    public abstract static class PropsWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.Props {

        public PropsWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "PropsUIServer";
        }

        public static class GetFirstRechargePack extends PropsWupFunction<GetFirstRechargePackReq, GetFirstRechargePackRsp> {

            /**
             * Takes no arguments: the request is built here with the current user id and source type
             * 2.
             */
            public GetFirstRechargePack() {
                super(new GetFirstRechargePackReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().iFromType = 2;
            }

            @Override
            public GetFirstRechargePackRsp getRspProxy() {
                return new GetFirstRechargePackRsp();
            }

            @Override
            public String getFuncName() {
                return "getFirstRechargePack";
            }
        }

        public static class QueryRechargeActivePage extends PropsWupFunction<QueryRechargePageReq, QueryRechargePageRsp> {

            /**
             * Function name sent is "queryRechargeActivePage" while the request and response types are
             * QueryRechargePage ones; the name must match the server, not the types.
             */
            public QueryRechargeActivePage() {
                super(new QueryRechargePageReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().iFromType = 2;
            }

            @Override
            public QueryRechargePageRsp getRspProxy() {
                return new QueryRechargePageRsp();
            }

            @Override
            public String getFuncName() {
                return "queryRechargeActivePage";
            }
        }
    }
}
