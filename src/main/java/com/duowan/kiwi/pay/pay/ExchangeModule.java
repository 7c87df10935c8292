package com.duowan.kiwi.pay.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import com.duowan.HUYA.GetFirstRechargePackRsp;
import com.duowan.HUYA.GetUserProfileByHuyaIdRsp;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.QueryRechargePageRsp;
import com.duowan.HUYA.UserId;
import com.duowan.HUYARECHARGE.BalanceRsp;
import com.duowan.HUYARECHARGE.ChargeReqData;
import com.duowan.HUYARECHARGE.ChargeRsp;
import com.duowan.HUYARECHARGE.CommonRequest;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListReq;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListReqData;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListRsp;
import com.duowan.HUYARECHARGE.QueryOrderStatusRsp;
import com.duowan.HUYAWEB.GetFirstRechargeInfoReq;
import com.duowan.HUYAWEB.GetFirstRechargeInfoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.common.constants.NobleOpParam;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.common.helper.activityparam.GuardOpParam;
import com.duowan.kiwi.common.helper.activityparam.SimpleChannelInfo;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IStartNoblePageHelper;
import com.duowan.kiwi.pay.entity.CommonPayParam;
import com.duowan.kiwi.pay.entity.ComposePayInfo;
import com.duowan.kiwi.pay.entity.PayInfoParam;
import com.duowan.kiwi.pay.entity.RechargePackageEntrance;
import com.duowan.kiwi.pay.event.RechargeSuccessEvent;
import com.duowan.kiwi.pay.ui.IPayDialogHelper;
import com.duowan.kiwi.pay.wupfunction.WupFunction;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.componentkit.service.AbsXService;

import java.math.BigDecimal;

import app.core.CodeMessage2;
import app.core.GetGuardPayInfoFailEvent;
import app.core.GetNoblePayInfoFailEvent;
import app.core.EmoticonPayRequest;
import app.core.GetOrderInfoFailEvent;
import app.core.GetPayInfoFailEvent;
import app.core.GuardParam;
import app.core.NobleParam;
import app.core.QueryNoblePayResultFailEvent;
import app.core.StringWrapper;
import app.core.KRouterCore;
import app.core.OrderQueryResult;
import app.core.ParseUtil2;
import app.core.PayOrderParams;
import app.core.PayStrategy;
import app.core.ProdChannelList;
import app.core.StringHolder;
import app.core.ServiceCenter2;
import app.core.StringValue;
import io.reactivex.Single;

/**
 * 充值、开通贵族页面入口，以及余额、首充状态、充值礼包入口的查询；结果存入用户资产
 */
public class ExchangeModule extends AbsXService implements IExchangeModule {

    private static final String TAG = "ExchangeModule";

    /**
     * 充值页路由，pitaya 中重定向到 pitayapay/pay
     */
    private static final String RECHARGE_PAGE = "pay/pay";
    /**
     * 充值中心页
     */
    private static final String NEW_PAY_PAGE = "pay/newPay";
    private static final String KEY_RECHARGE_TARGET = "recharge_target";
    private static final String KEY_ENTRY_FROM = "entry_from";

    /**
     * 直播间内开通贵族
     */
    private static final int NOBLE_FROM_CHANNEL = 1001;

    /**
     * 金豆充值（银豆为 2）
     */
    private static final int RECHARGE_GOLD_BEAN = 1;
    private static final String ENTRY_FROM_LIVING = "living";

    private volatile boolean mIsStartFromWeChat = false;

    /**
     * 最近一次拉到的虎牙币支付方式和面额列表
     */
    private volatile QueryChannelAndProdListRsp mPreFetchedHuyaPayInfo;

    @Override
    public void showPayNobleView(Context context, NobleOpParam opParam, SimpleChannelInfo channelInfo) {
        int from = channelInfo != null && channelInfo.getChannelId() != 0 ? NOBLE_FROM_CHANNEL : 0;
        int level = opParam == null ? 0 : ParseUtil2.parseInt(opParam.mLevel, 0);
        KLog.info(TAG, "showPayNobleView from=%d, level=%d", from, level);
        ServiceCenter2.getService(IStartNoblePageHelper.class).startNobleWeb(context, from, level, 0);
    }

    @Override
    public void showPayGuardView(Context context, GuardOpParam opParam, SimpleChannelInfo channelInfo, int from) {
        int level = opParam == null ? 0 : ParseUtil2.parseInt(opParam.mGuardLevel, 0);
        KLog.info(TAG, "showPayGuardView from=%d, level=%d", from, level);
        RouterHelper.startGuardWebInner(context, from, level, channelInfo == null ? SimpleChannelInfo.DEFAULT_CHANNEL : channelInfo, false);
    }

    @Override
    public void showRechargeView(Activity activity, int productType, String from) {
        if (activity == null || activity.isFinishing()) {
            KLog.error(TAG, "showRechargeView, activity is invalid");
            return;
        }
        KLog.info(TAG, "showRechargeView productType=%d, from=%s", productType, from);
        KRouterCore.builderFromString(RECHARGE_PAGE)
                .withInt(KEY_RECHARGE_TARGET, productType)
                .withString(KEY_ENTRY_FROM, from)
                .start(activity);
    }

    @Override
    public void showRechargeView(Context context, int productType) {
        if (context instanceof Activity) {
            showRechargeView((Activity) context, productType, "");
            return;
        }
        if (context == null) {
            KLog.error(TAG, "showRechargeView, context is null");
            return;
        }
        KLog.info(TAG, "showRechargeView productType=%d", productType);
        KRouterCore.builderFromString(RECHARGE_PAGE)
                .withInt(KEY_RECHARGE_TARGET, productType)
                .start(context);
    }

    @Override
    public void showRechargeHuyaCoinToOther(Context context) {
        if (context == null) {
            KLog.error(TAG, "showRechargeHuyaCoinToOther, context is null");
            return;
        }
        // 充值中心页的虎牙币充值，进入为他人充值模式
        KRouterCore.builderFromString(NEW_PAY_PAGE)
                .withInt(KEY_RECHARGE_TARGET, 4)
                .withBoolean("recharge_to_other", true)
                .start(context);
    }

    @Override
    public void rechargeGoldBeanFromLiving(Activity activity, String propName, int propId, int count, float fromRechargeNum) {
        if (activity == null || activity.isFinishing()) {
            KLog.error(TAG, "rechargeGoldBeanFromLiving, activity is invalid");
            return;
        }
        KLog.info(TAG, "rechargeGoldBeanFromLiving propId=%d, count=%d, fromRechargeNum=%s", propId, count, fromRechargeNum);
        // 金豆充值页，带上礼物信息时充值页显示还差多少
        KRouterCore.builderFromString(RECHARGE_PAGE)
                .withInt(KEY_RECHARGE_TARGET, RECHARGE_GOLD_BEAN)
                .withString(KEY_ENTRY_FROM, ENTRY_FROM_LIVING)
                .withBoolean("is_gold", true)
                .withBoolean("has_gift_info", propId != -1)
                .withString("gift_name", propName)
                .withInt("gift_id", propId)
                .withInt("gift_count", count)
                .withFloat("gift_cost", fromRechargeNum)
                .start(activity);
    }

    @Override
    public void getHuyaCoinBalance() {
        UserId userId = WupHelper.getUserId();
        CommonRequest request = new CommonRequest();
        request.uid = userId.lUid;
        request.token = userId.sToken;
        request.tokenType = userId.iTokenType;
        new WupFunction.HyUdbRechargeFunction.queryBalance(request) {
            @Override
            public void onResponse(BalanceRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (response == null || (response.commonResponse != null && response.commonResponse.code != 0)) {
                    KLog.error(TAG, "queryBalance failed: %s", response);
                    return;
                }
                try {
                    BigDecimal balance = TextUtils.isEmpty(response.useableBalance) ? BigDecimal.ZERO : new BigDecimal(response.useableBalance);
                    ServiceCenter2.getService(IUserInfoModule.class).updateHuyaCoin(balance);
                } catch (NumberFormatException e) {
                    KLog.error(TAG, "queryBalance bad balance: %s", response.useableBalance);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "queryBalance error: %s", error);
            }
        }.execute(CacheType.NetOnly);
    }

    @Override
    public void getHuyaCoinChannelsAndProductList(final DataCallback<QueryChannelAndProdListRsp> callback) {
        UserId userId = WupHelper.getUserId();
        CommonRequest request = new CommonRequest();
        request.uid = userId.lUid;
        request.token = userId.sToken;
        request.tokenType = userId.iTokenType;
        QueryChannelAndProdListReqData reqData = new QueryChannelAndProdListReqData();
        reqData.channelSource = "Android";
        new WupFunction.HyUdbRechargeFunction.queryChannelAndProdList(new QueryChannelAndProdListReq(request, reqData)) {
            @Override
            public void onResponse(QueryChannelAndProdListRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                mPreFetchedHuyaPayInfo = response;
                // 充值页的 presenter 订阅此事件来展示支付方式和面额
                if (response != null && response.queryChannelAndProdListRspData != null) {
                    ArkUtils.send(new ProdChannelList(response.queryChannelAndProdListRspData.prodList,
                            response.queryChannelAndProdListRspData.channelList));
                }
                if (callback != null) {
                    callback.onResponseInner(response, fromCache);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "queryChannelAndProdList error: %s", error);
                ArkUtils.send(new StringHolder(""));
                if (callback != null) {
                    callback.onErrorInner(new CallbackError(-1, String.valueOf(error), fromCache));
                }
            }
        }.execute(CacheType.NetOnly);
    }

    @Override
    public void getFirstRechargePkgStatus(final boolean needNotify, boolean fromCache) {
        new WupFunction.PropsWupFunction.GetFirstRechargePack() {
            @Override
            public void onResponse(GetFirstRechargePackRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                KLog.info(TAG, "getFirstRechargePack iStatus=%d, needNotify=%b", response == null ? -1 : response.iStatus, needNotify);
                ServiceCenter2.getService(IUserInfoModule.class).updateFirstRechargeStatus(response);
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                KLog.error(TAG, "getFirstRechargePack error: %s", error);
            }
        }.execute(fromCache ? CacheType.CacheThenNet : CacheType.NetOnly);
    }

    @Override
    public void getFirstRechargeInfo() {
        new WupFunction.PayWebUIFunction.GetFirstRechargeInfo(new GetFirstRechargeInfoReq()) {
            @Override
            public void onResponse(GetFirstRechargeInfoRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                ServiceCenter2.getService(IUserInfoModule.class).updateFirstRechargeInfo(response);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "getFirstRechargeInfo error: %s", error);
            }
        }.execute(CacheType.NetOnly);
    }

    /**
     * 充值活动页有图标和跳转地址时才有入口
     */
    @Override
    public Single<RechargePackageEntrance> queryRechargePackageEntrance(final int type) {
        return Single.create(emitter -> new WupFunction.PropsWupFunction.QueryRechargeActivePage() {
            @Override
            public void onResponse(QueryRechargePageRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                KLog.info(TAG, "queryRechargeActivePage type=%d, rsp=%s", type, response);
                if (response == null || TextUtils.isEmpty(response.sIconUrl) || TextUtils.isEmpty(response.sJumpUrl)) {
                    emitter.onSuccess(new RechargePackageEntrance(RechargePackageEntrance.NO_ENTRANCE, null, null, null));
                } else {
                    emitter.onSuccess(new RechargePackageEntrance(RechargePackageEntrance.OK, response.sIconUrl, response.sJumpUrl, null));
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                emitter.tryOnError(error);
            }
        }.execute(CacheType.NetOnly));
    }

    @Override
    public void setIsStartFromWeChat(boolean isStartFromWeChat) {
        mIsStartFromWeChat = isStartFromWeChat;
    }

    @Override
    public boolean isStartFromWeChat() {
        return mIsStartFromWeChat;
    }

    // Stand-in for the pay platform (its order and pay-info servers are not rebuilt here): no pay
    // info is fetched, no order is placed and no order reads as paid.
    @Override
    public void getPayInfo(int beanType) {
        KLog.info(TAG, "getPayInfo beanType=%d: pay server not available", beanType);
    }

    @Override
    public void getPayInfo(int beanType, int index) {
        KLog.info(TAG, "getPayInfo beanType=%d, index=%d: pay server not available", beanType, index);
    }

    @Override
    public void payForSuperFans(PayStrategy payStrategy, PayOrderParams params) {
        KLog.info(TAG, "payForSuperFans channel=%s, total=%s: pay server not available", params.getPayType(), params.getPayTotal());
        ArkUtils.send(new GetOrderInfoFailEvent());
    }

    @Override
    public void querySuperFansResultNew(String orderId) {
        KLog.info(TAG, "querySuperFansResultNew orderId=%s: pay server not available", orderId);
        ArkUtils.send(new StringValue("支付未完成"));
    }

    // The noble and guard pages hear the pay platform's answer later, as a reply: none of the
    // calls reaches a server here, so no pay info, no order and no paid result.
    @Override
    public void queryNoblePayInfo() {
        KLog.info(TAG, "queryNoblePayInfo: pay server not available");
        BaseApp.runOnMainThread(() -> ArkUtils.send(new GetNoblePayInfoFailEvent()));
    }

    @Override
    public void payForNoble(PayStrategy payStrategy, NobleParam param) {
        KLog.info(TAG, "payForNoble type=%s, level=%s, months=%d: pay server not available", param.getType(), param.getLevel(), param.getRenewMonth());
        BaseApp.runOnMainThread(() -> ArkUtils.send(new GetOrderInfoFailEvent()));
    }

    @Override
    public void queryNoblePayResultNew(String orderId) {
        KLog.info(TAG, "queryNoblePayResultNew orderId=%s: pay server not available", orderId);
        BaseApp.runOnMainThread(() -> ArkUtils.send(new QueryNoblePayResultFailEvent("支付未完成")));
    }

    @Override
    public void reportPayNobleSuccess(String orderId, int gameId) {
        KLog.info(TAG, "reportPayNobleSuccess orderId=%s, gameId=%d: pay server not available", orderId, gameId);
    }

    // The emoticon and punch-line pages: no pay info and no order either.
    @Override
    public void queryEmoticonPayInfo(int appId) {
        KLog.info(TAG, "queryEmoticonPayInfo appId=%d: pay server not available", appId);
        BaseApp.runOnMainThread(() -> ArkUtils.send(new GetPayInfoFailEvent(appId)));
    }

    @Override
    public void payForEmotion(PayStrategy payStrategy, EmoticonPayRequest request) {
        KLog.info(TAG, "payForEmotion: pay server not available");
        BaseApp.runOnMainThread(() -> ArkUtils.send(new GetOrderInfoFailEvent()));
    }

    @Override
    public ComposePayInfo getComposePayInfo(int templateId, int productId) {
        // No pay info is ever fetched here, so none is cached for any template.
        return null;
    }

    @Override
    public void payCommon(PayStrategy payStrategy, CommonPayParam param) {
        KLog.info(TAG, "payCommon appId=%d: pay server not available", param.getAppId());
        BaseApp.runOnMainThread(() -> ArkUtils.send(new GetOrderInfoFailEvent()));
    }

    @Override
    public void queryGuardPayInfo() {
        KLog.info(TAG, "queryGuardPayInfo: pay server not available");
        BaseApp.runOnMainThread(() -> ArkUtils.send(new GetGuardPayInfoFailEvent()));
    }

    @Override
    public void payForGuard(PayStrategy payStrategy, GuardParam param) {
        KLog.info(TAG, "payForGuard: pay server not available");
        BaseApp.runOnMainThread(() -> ArkUtils.send(new GetOrderInfoFailEvent()));
    }

    @Override
    public void queryGuardPayResultNew(String orderId) {
        KLog.info(TAG, "queryGuardPayResultNew orderId=%s: pay server not available", orderId);
        BaseApp.runOnMainThread(() -> ArkUtils.send(new StringWrapper("支付未完成")));
    }

    @Override
    public void reportPayGuardSuccess(String orderId, int gameId) {
        KLog.info(TAG, "reportPayGuardSuccess orderId=%s, gameId=%d: pay server not available", orderId, gameId);
    }

    @Override
    public void chargeHuyaCoin(PayStrategy payStrategy, ChargeReqData reqData, DataCallback<ChargeRsp> callback) {
        KLog.info(TAG, "chargeHuyaCoin channel=%s, amount=%s: pay server not available", reqData.chcode, reqData.amount);
        if (callback != null) {
            callback.onErrorInner(-1, "pay server not available", false);
        } else {
            // The recharge page passes no callback: it hears the order's failure as an event.
            ArkUtils.send(new CodeMessage2(-1, null));
        }
    }

    @Override
    public void getHuyaCoinOrderStatus(String orderId, DataCallback<QueryOrderStatusRsp> callback) {
        KLog.info(TAG, "getHuyaCoinOrderStatus orderId=%s: pay server not available", orderId);
        if (callback != null) {
            callback.onErrorInner(-1, "pay server not available", false);
        }
    }
    @Override
    public QueryChannelAndProdListRsp getPreFetchedHuyaPayInfo() {
        return mPreFetchedHuyaPayInfo;
    }

    @Override
    public void queryUserProfileByHuyaId(String huyaId, final DataCallback<UserBase> callback) {
        new WupFunction.KiwiUserUiWupFunction.GetUserProfileByHuyaId(huyaId) {
            @Override
            public void onResponse(GetUserProfileByHuyaIdRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (callback == null) {
                    return;
                }
                if (response != null && response.tUserProfile != null && response.tUserProfile.tUserBase != null) {
                    callback.onResponseInner(response.tUserProfile.tUserBase, fromCache);
                } else {
                    callback.onErrorInner(-1, "user not found", fromCache);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "getUserProfileByHuyaId error: %s", error);
                if (callback != null) {
                    callback.onErrorInner(new CallbackError(-1, String.valueOf(error), fromCache));
                }
            }
        }.execute(CacheType.NetOnly);
    }

    @Override
    public void pay(PayStrategy payStrategy, PayInfoParam payInfoParam, ISetOrderIdCallback callback) {
        KLog.info(TAG, "pay channel=%s: pay server not available", payInfoParam.getPayType());
        ArkUtils.send(new GetOrderInfoFailEvent());
    }

    @Override
    public void queryOrder(String orderId) {
        KLog.info(TAG, "queryOrder orderId=%s: pay server not available", orderId);
        ArkUtils.send(new OrderQueryResult(false, null, orderId));
    }

    @Override
    public void showRechargeBeanSuccess(Fragment fragment, int firstRechargeStatus, String firstRechargeDesc, int rechargeBeanCount,
                                        int from, String rechargeCount, int rechargeType) {
        if (fragment == null || !(fragment.getActivity() instanceof FragmentActivity)) {
            KLog.error(TAG, "showRechargeBeanSuccess, activity is invalid");
            return;
        }
        ServiceCenter2.getService(IPayDialogHelper.class).showRechargeSuccessDialog(fragment.getActivity(), null, new RechargeSuccessEvent(false, ""));
    }

    @Override
    public void showRechargeToOtherSuccess(Activity activity, String rechargeCount, int rechargeType, String message) {
        if (!(activity instanceof FragmentActivity)) {
            KLog.error(TAG, "showRechargeToOtherSuccess, activity is invalid");
            return;
        }
        ServiceCenter2.getService(IPayDialogHelper.class).showRechargeSuccessDialog((FragmentActivity) activity, null, new RechargeSuccessEvent(true, message));
    }

    @Override
    public void showRechargeToSelfSuccess(Activity activity, String rechargeCount, int rechargeType) {
        if (!(activity instanceof FragmentActivity)) {
            KLog.error(TAG, "showRechargeToSelfSuccess, activity is invalid");
            return;
        }
        ServiceCenter2.getService(IPayDialogHelper.class).showRechargeSuccessDialog((FragmentActivity) activity, null, new RechargeSuccessEvent(false, ""));
    }

    // Guess: the tree names no dynamic config key for the pay server address.
    private static final String KEY_CONFIG_PAY_URL = "pay_server_url";

    @Override
    public String getConfigPayUrl() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getString(KEY_CONFIG_PAY_URL, "");
    }
}
