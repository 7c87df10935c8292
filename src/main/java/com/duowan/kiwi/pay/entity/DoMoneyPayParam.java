/*
 * Carries the values for one recharge request: the coin count and coin type, the pay total, the
 * buy way and pay type, a time, a signature, an order id and an optional presenter uid. The
 * channel and pcId go up to PayParam. Every field is final and set once in the constructor, and
 * the getters only return them.
 */
package com.duowan.kiwi.pay.entity;

import androidx.annotation.NonNull;

import com.duowan.auk.NoProguard;

import app.core.PayParam;

/**
 * 充值  参数实体
 */
public class DoMoneyPayParam extends PayParam implements NoProguard {

    public final int beanNum;
    /**
     * Kept as a string, so no parsing or rounding of the amount happens in this class.
     */
    public final String payTotal;
    public final int beanType;
    public final int buyWay;
    public final String payType;
    public final long time;
    public final String sign;
    public final String orderId;
    /**
     * A boxed Long, so it may be null; toString then prints null, under the label pid.
     */
    public final Long presenterUid;

    /**
     * @param beanNum  购买平台币数量
     * @param payTotal 支付金额
     * @param beanType 平台币类型
     * @param pcId     平台
     * @param channel  支付方式 WeixinApp  ZfbApp
     * @param sign     参数签名，用于校验
     */
    public DoMoneyPayParam(int beanNum, String payTotal, int beanType,  int buyWay, String payType,
                           String pcId, String channel, long time, String sign, String orderId, Long presenterUid) {
        // channel and pcId go to the PayParam constructor and are not kept in any field of this
        // class.
        super(channel, pcId);
        this.beanNum = beanNum;
        this.payTotal = payTotal;
        this.beanType = beanType;
        this.buyWay = buyWay;
        this.payType = payType;
        this.time = time;
        this.sign = sign;
        this.orderId = orderId;
        this.presenterUid = presenterUid;
    }
    //购买平台币数量
    public int getBeanNum() {
        return beanNum;
    }

    //平台币类型
    public int getBeanType() {
        return beanType;
    }

    public int getBuyWay() {
        return buyWay;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayTotal() {
        return payTotal;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * Returns the boxed value as stored, so callers that unbox it must handle null.
     */
    public Long getPresenterUid() {
        return presenterUid;
    }

    public String getSign() {
        return sign;
    }

    public long getTime() {
        return time;
    }

    @NonNull
    @Override
    public String toString() {
        // The sign value appears in this string, so any log of it includes the signature.
        return "DoMoneyPayParam{" +
                "beanNum=" + beanNum +
                ", payTotal='" + payTotal + '\'' +
                ", beanType=" + beanType +
                ", buyWay=" + buyWay +
                ", payType='" + payType + '\'' +
                ", time=" + time +
                ", sign='" + sign + '\'' +
                ", orderId='" + orderId + '\'' +
                ", pid='" + presenterUid + '\'' +
                '}';
    }
}
