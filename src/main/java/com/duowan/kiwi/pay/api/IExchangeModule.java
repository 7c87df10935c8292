package com.duowan.kiwi.pay.api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.duowan.HUYA.UserBase;
import com.duowan.HUYARECHARGE.ChargeReqData;
import com.duowan.HUYARECHARGE.ChargeRsp;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListRsp;
import com.duowan.HUYARECHARGE.QueryOrderStatusRsp;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.common.constants.NobleOpParam;
import com.duowan.kiwi.common.helper.activityparam.GuardOpParam;
import com.duowan.kiwi.common.helper.activityparam.SimpleChannelInfo;
import com.duowan.kiwi.pay.entity.CommonPayParam;
import com.duowan.kiwi.pay.entity.ComposePayInfo;
import com.duowan.kiwi.pay.entity.PayInfoParam;
import com.duowan.kiwi.pay.entity.RechargePackageEntrance;

import app.core.EmoticonPayRequest;
import app.core.GuardParam;
import app.core.NobleParam;
import app.core.PayOrderParams;
import app.core.PayStrategy;

import io.reactivex.Single;

/**
 * 充值、开通贵族等支付页面入口
 */
public interface IExchangeModule {

    void showPayNobleView(Context context, NobleOpParam opParam, SimpleChannelInfo channelInfo);

    /**
     * 开通守护页，from 为来源码
     */
    void showPayGuardView(Context context, GuardOpParam opParam, SimpleChannelInfo channelInfo, int from);

    void showRechargeView(Activity activity, int productType, String from);

    /**
     * 打开充值页，不带来源
     */
    void showRechargeView(Context context, int productType);

    /**
     * 查询虎牙币余额，结果存入用户资产
     */
    void getHuyaCoinBalance();

    /**
     * 查询首充礼包状态
     */
    void getFirstRechargePkgStatus(boolean needNotify, boolean fromCache);

    /**
     * 查询首充活动信息
     */
    void getFirstRechargeInfo();

    /**
     * 查询充值礼包入口; type 为入口所在的页面
     */
    Single<RechargePackageEntrance> queryRechargePackageEntrance(int type);

    /**
     * 支付页是否由微信回调拉起
     */
    void setIsStartFromWeChat(boolean isStartFromWeChat);

    boolean isStartFromWeChat();

    /**
     * 直播间内金豆不足时去充值（propName 为空、propId 为 -1 表示没有具体礼物）
     */
    void rechargeGoldBeanFromLiving(Activity activity, String propName, int propId, int count, float fromRechargeNum);

    /**
     * 查询支付信息（beanType 1 为金豆）
     */
    void getPayInfo(int beanType);

    /**
     * 查询支付信息，index 为选中的充值档位
     */
    void getPayInfo(int beanType, int index);

    /**
     * 超级粉丝下单支付，结果以事件返回（PayResultHolder / GetOrderInfoFailEvent）
     */
    void payForSuperFans(PayStrategy payStrategy, PayOrderParams params);

    /**
     * 查询超级粉丝订单的支付结果
     */
    void querySuperFansResultNew(String orderId);

    /**
     * 查询虎牙币充值的支付方式和固定面额列表
     */
    void getHuyaCoinChannelsAndProductList(DataCallback<QueryChannelAndProdListRsp> callback);

    /**
     * 虎牙币充值下单，成功时返回支付地址和订单号
     */
    void chargeHuyaCoin(PayStrategy payStrategy, ChargeReqData reqData, DataCallback<ChargeRsp> callback);

    /**
     * 查询虎牙币充值订单的支付状态
     */
    void getHuyaCoinOrderStatus(String orderId, DataCallback<QueryOrderStatusRsp> callback);

    /**
     * 打开为他人充值虎牙币的充值页
     */
    void showRechargeHuyaCoinToOther(Context context);

    /**
     * 下单后带回订单号
     */
    interface ISetOrderIdCallback {
        void setOrderId(String orderId);
    }

    /**
     * 金豆/银豆兑换下单并拉起支付
     */
    void pay(PayStrategy payStrategy, PayInfoParam payInfoParam, ISetOrderIdCallback callback);

    /**
     * 查询订单的支付结果，结果以 OrderQueryResult 事件返回
     */
    void queryOrder(String orderId);

    /**
     * 兑换成功后的提示
     */
    void showRechargeBeanSuccess(Fragment fragment, int firstRechargeStatus, String firstRechargeDesc, int rechargeBeanCount,
                                 int from, String rechargeCount, int rechargeType);

    /**
     * 预先拉取的虎牙币支付方式和面额列表，没有时为 null
     */
    QueryChannelAndProdListRsp getPreFetchedHuyaPayInfo();

    /**
     * 按虎牙号查询用户资料
     */
    void queryUserProfileByHuyaId(String huyaId, DataCallback<UserBase> callback);

    void showRechargeToOtherSuccess(Activity activity, String rechargeCount, int rechargeType, String message);

    void showRechargeToSelfSuccess(Activity activity, String rechargeCount, int rechargeType);

    /**
     * 贵族/守护开通页：拉取支付方式、下单、查询支付结果、上报支付成功
     */
    void queryNoblePayInfo();

    void payForNoble(PayStrategy payStrategy, NobleParam param);

    void queryNoblePayResultNew(String orderId);

    void reportPayNobleSuccess(String orderId, int gameId);

    void queryGuardPayInfo();

    void payForGuard(PayStrategy payStrategy, GuardParam param);

    void queryGuardPayResultNew(String orderId);

    void reportPayGuardSuccess(String orderId, int gameId);

    /**
     * 表情/梗充值页：拉取支付方式（appId 区分页面）、下单
     */
    void queryEmoticonPayInfo(int appId);

    void payForEmotion(PayStrategy payStrategy, EmoticonPayRequest request);

    /**
     * 通用充值弹窗：该模板/商品已缓存的金豆与虎牙币支付信息，没有时为 null
     */
    ComposePayInfo getComposePayInfo(int templateId, int productId);

    /**
     * 通用支付弹窗下单
     */
    void payCommon(PayStrategy payStrategy, CommonPayParam param);

    /**
     * The pay server address set in the dynamic config, or an empty string when none is set (the
     * pay requests then use their built-in address).
     */
    String getConfigPayUrl();
}
