/*
 * Hands out pay strategies and title providers as a service. obtainPayStrategy leaves the choice
 * by pay-type string to PayStrategyFactory, while each getter builds a new instance of one fixed
 * class. Each is-method tests an object against the class that its matching getter builds. No
 * state is kept, so no instance is shared between calls.
 */
package com.duowan.kiwi.pay.strategy;

import com.duowan.kiwi.pay.api.IPayStrategyToolModule;
import com.duowan.kiwi.pay.paystrategy.PayStrategyFactory;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.AlipayPayStrategy;
import app.core.ExchangeAgreementText;
import app.core.PayExchangeItem;
import app.core.PayStrategy;
import app.core.QQPayStrategy;
import app.core.RechargeResultListener;
import app.core.TitleProvider;
import app.core.WeixinAppPayStrategy;
import app.core.WxWapPayStrategy;

@Service
public class PayStrategyToolModule extends AbsXService implements IPayStrategyToolModule {

    @Override
    public PayStrategy obtainPayStrategy(String payType) {
        // Which strategy comes back, and what an unknown payType yields, is decided by the factory
        // alone.
        return PayStrategyFactory.Companion.obtainPayStrategy(payType);
    }

    @Override
    public PayStrategy getWXPayStrategy() {
        return new WeixinAppPayStrategy();
    }

    @Override
    public PayStrategy getWXWapPayStrategy() {
        return new WxWapPayStrategy();
    }

    @Override
    public PayStrategy getAlipayStrategy() {
        return new AlipayPayStrategy();
    }

    @Override
    public PayStrategy getYYPayStrategy() {
        // The object returned here is the kind that isYYPayStrategy recognizes.
        return new RechargeResultListener();
    }

    @Override
    public TitleProvider getRechargeSliverBeanStrategy() {
        return new PayExchangeItem();
    }

    @Override
    public TitleProvider getRechargeGoldBeanStrategy() {
        return new ExchangeAgreementText();
    }

    @Override
    public PayStrategy getQQPayStrategy() {
        return new QQPayStrategy();
    }

    @Override
    public boolean isYYPayStrategy(Object object) {
        // instanceof is false for null, so a null object gives false here and in every other check
        // below.
        return object instanceof RechargeResultListener;
    }

    @Override
    public boolean isRechargeSliverBean(Object object) {
        return object instanceof PayExchangeItem;
    }

    @Override
    public boolean isRechargeGoldBean(Object object) {
        return object instanceof ExchangeAgreementText;
    }

    @Override
    public boolean isWXWapPayStrategy(Object object) {
        return object instanceof WxWapPayStrategy;
    }
}
