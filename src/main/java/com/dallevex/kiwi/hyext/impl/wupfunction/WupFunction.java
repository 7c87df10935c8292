package com.dallevex.kiwi.hyext.impl.wupfunction;

import android.annotation.SuppressLint;
import com.duowan.MidExtCommonOperate.CommonOperateReq;
import com.duowan.MidExtCommonOperate.CommonOperateResp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp;
import com.duowan.HUYA.GetPropsListReq;
import com.duowan.HUYA.GetPropsListRsp;
import com.duowan.HUYA.GetPidPropsBasicItemListReq;
import com.duowan.HUYA.GetPidPropsBasicItemListRsp;
import com.duowan.MidExtOpenCoinPay.GetExchangePanelUrlReq;
import com.duowan.MidExtOpenCoinPay.GetExchangePanelUrlReqResp;
import com.duowan.MidExtOpenCoinPay.PrePayOrderReq;
import com.duowan.MidExtOpenCoinPay.PrePayOrderResp;
import com.duowan.MidExtOpenCoinPay.QueryUserBalanceReq;
import com.duowan.MidExtOpenCoinPay.QueryUserBalanceResp;
import com.duowan.MidExtOpenCoinPay.RequestConsumeReq;
import com.duowan.MidExtOpenCoinPay.RequestConsumeResp;
import com.duowan.MidExtCommonQuery.CommonQueryReq;
import com.duowan.MidExtCommonQuery.CommonQueryResp;

public class WupFunction {

    /**
     * 泛业务接口集合
     */
    public static abstract class ExtCommonOperateUIWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.ExtCommonOperateUI{

        /**
         * Each subclass names one function on the "midExtCommonOperateUI" servant.
         */
        public ExtCommonOperateUIWupFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            return "midExtCommonOperateUI";
        }

        @SuppressLint("DynamicRule")
        public static class commonOperate extends ExtCommonOperateUIWupFunction<CommonOperateReq, CommonOperateResp> {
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

    /**
     * <p>
     * 查询基础资源类的接口
     * <p />
     */
    public static abstract class ExtQueryUIWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.ExtQueryUI {

        /**
         * Each subclass names one function on the "midExtQueryUI" servant.
         */
        public ExtQueryUIWupFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            return "midExtQueryUI";
        }

        @SuppressLint("DynamicRule")
        public static class getIncrementalUpdateSource extends ExtQueryUIWupFunction<GetIncrementalUpdateSourceReq, GetIncrementalUpdateSourceResp> {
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

    /**
     * 道具相关wup
     */
    public static abstract class PropsWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.Props{


        public PropsWupFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            return "PropsUIServer";
        }

        @SuppressLint("DynamicRule")
        public static class getPropsList extends PropsWupFunction<GetPropsListReq, GetPropsListRsp> {
            /**
             * Builds its own request. iAppId is fixed at 1 for every call. The md5 is sent unchanged
             * as sMd5.
             */
            public getPropsList(long pid, final long sid , final long subsid, final int templateType, final int gameId, String md5) {
                super(new GetPropsListReq());
                GetPropsListReq req = getRequest();
                req.tUserId = WupHelper.getUserId();
                req.iAppId = 1;
                req.iTemplateType = templateType;
                req.sMd5 = md5;

                req.lPresenterUid = pid;
                // Both sid and subsid are written to lSubSid, so the value from subsid is the one that
                // is sent.
                req.lSubSid = sid;
                req.lSubSid = subsid;
                req.iGameId = gameId;
            }

            @Override
            public GetPropsListRsp getRspProxy() {
                return new GetPropsListRsp();
            }

            @Override
            public String getFuncName() {
                return "getPropsList";
            }
        }
    }

    /**
     * Uses the general "wupui" servant. This is separate from the "PropsUIServer" servant used by
     * PropsWupFunction.
     */
    public static abstract class PropsBasicItemListWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp>
            implements WupConstants.Props {

        public PropsBasicItemListWupFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        @SuppressLint("DynamicRule")
        public static class getPidPropsBasicItemList extends PropsBasicItemListWupFunction<GetPidPropsBasicItemListReq, GetPidPropsBasicItemListRsp>{

            /**
             * Builds its own request from the arguments and the logged-in user id, so callers pass
             * values instead of a request object. needFields is sent unchanged as iNeedFields.
             */
            public getPidPropsBasicItemList(long pid, final int gameId, long needFields) {
                super(new GetPidPropsBasicItemListReq());
                GetPidPropsBasicItemListReq req = getRequest();
                req.tUserId = WupHelper.getUserId();
                req.lPresenterUid = pid;
                req.iGameId = gameId;
                req.iNeedFields = needFields;
            }

            @Override
            public GetPidPropsBasicItemListRsp getRspProxy() {
                return new GetPidPropsBasicItemListRsp();
            }

            @Override
            public String getFuncName() {
                return "getPidPropsBasicItemList";
            }
        }
    }

    /**
     * <p>
     * wup-pay基础接口，包括查询用户余额、消耗虎牙币
     * <p />
     */
    public static abstract class MidExtPayUIWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MidExtPayUI{

        /**
         * Each subclass names one function on the "midExtPayUI" servant. The servant and function
         * names must match the server exactly, or the call cannot be routed.
         */
        public MidExtPayUIWupFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            return "midExtPayUI";
        }

        /**
         * Balance query. As with every call on this servant, the request's tId is replaced with the
         * extension user id inside the constructor.
         */
        @SuppressLint("DynamicRule")
        public static class queryUserBalance extends MidExtPayUIWupFunction<QueryUserBalanceReq, QueryUserBalanceResp> {
            public queryUserBalance(QueryUserBalanceReq request) {
                super(request);
                getRequest().tId = WupHelper.getMidExtCommUserId();
            }

            @Override
            public QueryUserBalanceResp getRspProxy() {
                return new QueryUserBalanceResp();
            }

            @Override
            public String getFuncName() {
                return "queryUserBalance";
            }
        }

        @SuppressLint("DynamicRule")
        public static class requestConsume extends MidExtPayUIWupFunction<RequestConsumeReq, RequestConsumeResp> {
            public requestConsume(RequestConsumeReq request) {
                super(request);
                getRequest().tId = WupHelper.getMidExtCommUserId();
            }

            @Override
            public RequestConsumeResp getRspProxy() {
                return new RequestConsumeResp();
            }

            @Override
            public String getFuncName() {
                return "requestConsume";

            }
        }

        @SuppressLint("DynamicRule")
        public static class getExchangePanelUrl extends MidExtPayUIWupFunction<GetExchangePanelUrlReq, GetExchangePanelUrlReqResp> {
            public getExchangePanelUrl(GetExchangePanelUrlReq request) {
                super(request);
                getRequest().tId = WupHelper.getMidExtCommUserId();
            }

            @Override
            public GetExchangePanelUrlReqResp getRspProxy() {
                return new GetExchangePanelUrlReqResp();
            }

            @Override
            public String getFuncName() {
                return "getExchangePanelUrl";
            }
        }

        @SuppressLint("DynamicRule")
        public static class prePayOrder extends MidExtPayUIWupFunction<PrePayOrderReq, PrePayOrderResp> {
            public prePayOrder(PrePayOrderReq request) {
                super(request);
                getRequest().tId = WupHelper.getMidExtCommUserId();
            }

            @Override
            public PrePayOrderResp getRspProxy() {
                return new PrePayOrderResp();
            }

            @Override
            public String getFuncName() {
                return "prePayOrder";
            }
        }

    }

    /**
     * 泛业务
     */
    public static abstract class ExtCommonQueryUIWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.ExtCommonQueryUI{

        /**
         * Each subclass names one function on the "midExtCommonQueryUI" servant.
         */
        public ExtCommonQueryUIWupFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            return "midExtCommonQueryUI";
        }

        @SuppressLint("DynamicRule")
        public static class commonBusiness extends ExtCommonQueryUIWupFunction<CommonQueryReq, CommonQueryResp> {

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
}
