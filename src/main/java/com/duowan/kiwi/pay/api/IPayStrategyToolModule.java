package com.duowan.kiwi.pay.api;

import app.core.PayStrategy;
import app.core.TitleProvider;

/**
 * 支付方式（微信、支付宝、QQ、虎牙币）与金豆/银豆充值方式
 */
public interface IPayStrategyToolModule {

    /**
     * 按下单返回的支付方式取支付策略，未知方式返回 null
     */
    PayStrategy obtainPayStrategy(String payType);

    PayStrategy getWXPayStrategy();

    PayStrategy getWXWapPayStrategy();

    PayStrategy getAlipayStrategy();

    PayStrategy getYYPayStrategy();

    PayStrategy getQQPayStrategy();

    /**
     * 银豆充值
     */
    TitleProvider getRechargeSliverBeanStrategy();

    /**
     * 金豆充值
     */
    TitleProvider getRechargeGoldBeanStrategy();

    boolean isYYPayStrategy(Object object);

    boolean isRechargeSliverBean(Object object);

    boolean isRechargeGoldBean(Object object);

    boolean isWXWapPayStrategy(Object object);
}
