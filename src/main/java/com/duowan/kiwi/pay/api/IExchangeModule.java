package com.duowan.kiwi.pay.api;

import android.app.Activity;
import android.content.Context;

import com.duowan.HUYARECHARGE.ChargeReqData;
import com.duowan.HUYARECHARGE.ChargeRsp;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListRsp;
import com.duowan.HUYARECHARGE.QueryOrderStatusRsp;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.common.constants.NobleOpParam;
import com.duowan.kiwi.common.helper.activityparam.SimpleChannelInfo;
import com.duowan.kiwi.pay.entity.RechargePackageEntrance;

import app.core.PayOrderParams;
import app.core.PayStrategy;

import io.reactivex.Single;

/**
 * 充值、开通贵族等支付页面入口
 */
public interface IExchangeModule {

    void showPayNobleView(Context context, NobleOpParam opParam, SimpleChannelInfo channelInfo);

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
}
