/*
 * Declares remote calls as annotated interface methods that the NSApi and WupProtocol layer
 * implements. On each method, the WupFunc servant and value select the remote servant and
 * function. The method takes a jce request and returns an Observable of the matching jce response.
 * Unlike the KiwiWupFunction subclasses, nothing here fills tId, so callers must set every request
 * field themselves. The calls cover entrance display, goods checks, app launch verification,
 * purchase links, JWTs, payment, inspection and generic query and operation servants.
 */
package com.dallevex.live.hyext.common.wup;

import com.duowan.HUYA.CheckCanUseGoodsReq;
import com.duowan.HUYA.CheckCanUseGoodsResp;
import com.duowan.HUYA.CheckStreamerGoodsExpireReq;
import com.duowan.HUYA.CheckStreamerGoodsExpireResp;
import com.duowan.HUYA.ExtEventReportReq;
import com.duowan.HUYA.ExtEventReportResp;
import com.duowan.HUYA.GoodsBuyUrlReq;
import com.duowan.HUYA.GoodsBuyUrlResp;
import com.duowan.MidExtAppStore.LaunchVerifyExtReq;
import com.duowan.MidExtAppStore.launchVerifyExtResp;
import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtAuth.GetJWTResp;
import com.duowan.MidExtCapability.CloseEntranceReq;
import com.duowan.MidExtCapability.CloseEntranceResp;
import com.duowan.MidExtCapability.ShowEntranceReq;
import com.duowan.MidExtCapability.ShowEntranceResp;
import com.duowan.MidExtCommonOperate.CommonOperateReq;
import com.duowan.MidExtCommonOperate.CommonOperateResp;
import com.duowan.MidExtCommonQuery.CommonQueryReq;
import com.duowan.MidExtCommonQuery.CommonQueryResp;
import com.duowan.MidExtInspection.TextReportSDKFormExtReq;
import com.duowan.MidExtInspection.TextReportSDKFormExtResp;
import com.duowan.MidExtOpenCoinPay.GetExchangePanelUrlReq;
import com.duowan.MidExtOpenCoinPay.GetExchangePanelUrlReqResp;
import com.duowan.MidExtOpenCoinPay.PrePayOrderReq;
import com.duowan.MidExtOpenCoinPay.PrePayOrderResp;
import com.duowan.MidExtOpenCoinPay.QueryUserBalanceReq;
import com.duowan.MidExtOpenCoinPay.QueryUserBalanceResp;
import com.duowan.MidExtOpenCoinPay.RequestConsumeReq;
import com.duowan.MidExtOpenCoinPay.RequestConsumeResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

/**
 * <p>React Native 公用 Wup 类
 * <p>传入参数 param 为 jce 对象
 * <p>返回结果为 jce 对象
 */
@NSApi(WupProtocol.class)
public interface IReactCommonWup {

    /**
     * Shares the midExtCapabilityUI servant with showEntrance and with the
     * ExtCapabilityUIWupFunction calls.
     */
    @WupFunc(servant = "midExtCapabilityUI", value = "closeEntrance")
    Observable<CloseEntranceResp> closeEntrance(CloseEntranceReq req);

    /**
     * 道具检测进入直播间时道具是否过期
     */
    @WupFunc(servant = "midExtAppStoreUI", value = "checkStreamerGoodsExpire")
    Observable<CheckStreamerGoodsExpireResp> checkStreamerGoodsExpire(CheckStreamerGoodsExpireReq req);

    /**
     * 检测主播激活的道具（扩展应用）是否能正常使用
     */
    @WupFunc(servant = "midExtAppStoreUI", value = "checkStreamerCanUseGoods")
    Observable<CheckCanUseGoodsResp> checkStreamerCanUseGoods(CheckCanUseGoodsReq req);

    /**
     * The only call to midExtEventReportServer.
     */
    @WupFunc(servant = "midExtEventReportServer", value = "extEventReport")
    Observable<ExtEventReportResp> extEventReport(ExtEventReportReq req);

    @WupFunc(servant = "midExtCapabilityUI", value = "showEntrance")
    Observable<ShowEntranceResp> showEntrance(ShowEntranceReq req);

    /**
     * The response class name starts with a lowercase letter, and it is used exactly as the import
     * declares it.
     */
    @WupFunc(servant = "midExtAppStoreUI", value = "launchVerifyExt")
    Observable<launchVerifyExtResp> launchVerifyExt(LaunchVerifyExtReq req);

    @WupFunc(servant = "midExtAppStoreUI", value = "getGoodsBuyUrl")
    Observable<GoodsBuyUrlResp> getGoodsBuyUrl(GoodsBuyUrlReq req);

    /**
     * This targets the same servant and function as ExtAuthUIWupFunction.getJWT, but it returns an
     * Observable and does not stamp tId.
     */
    @WupFunc(servant = "midExtAuthUI", value = "getJWT")
    Observable<GetJWTResp>getJWT(GetJWTReq req);

    /**
     * The response type name ends in ReqResp; it is the class the import provides.
     */
    @WupFunc(servant = "midExtPayUI", value = "getExchangePanelUrl")
    Observable<GetExchangePanelUrlReqResp>getExchangePanelUrl(GetExchangePanelUrlReq req);

    /**
     * The four midExtPayUI methods from here down to requestConsume form the payment group.
     */
    @WupFunc(servant = "midExtPayUI", value = "prePayOrder")
    Observable<PrePayOrderResp> prePayOrder(PrePayOrderReq req);

    @WupFunc(servant = "midExtPayUI", value = "queryUserBalance")
    Observable<QueryUserBalanceResp>queryUserBalance(QueryUserBalanceReq req);

    /**
     * Last of the midExtPayUI payment calls.
     */
    @WupFunc(servant = "midExtPayUI", value = "requestConsume")
    Observable<RequestConsumeResp>requestConsume(RequestConsumeReq req);

    /**
     * 知学审查
     */
    @WupFunc(servant = "midExtInspectionUI", value = "textReportSDKFormExt")
    Observable<TextReportSDKFormExtResp> zhixuAudit(TextReportSDKFormExtReq req);

    /**
     * 通用查询
     */
    @WupFunc(servant = "midExtCommonQueryUI", value = "commonBusiness")
    Observable<CommonQueryResp> commonBusiness(CommonQueryReq req);

    /**
     * 通用操作
     */
    @WupFunc(servant = "midExtCommonOperateUI", value = "commonOperate")
    Observable<CommonOperateResp> commonOperate(CommonOperateReq req);

}
