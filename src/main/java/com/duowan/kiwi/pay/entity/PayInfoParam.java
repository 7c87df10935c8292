/*
 * Holds one recharge tier: the coin count, the pay total, the coin type, its use (buyWay) and the
 * pay type, plus optional extension JSON and an anchor uid. The five-argument constructor passes
 * through to the full one with an empty extendJson and anchorUid 0. All fields are final, and the
 * getters only return them.
 */
package com.duowan.kiwi.pay.entity;

import androidx.annotation.NonNull;

import com.duowan.auk.NoProguard;

/**
 * 充值档位数据实体
 */
public class PayInfoParam implements NoProguard {

    public final int beanNum;
    public final String payTotal;
    public final int beanType;
    public final int buyWay;
    public final String payType;
    public final String extendJson;
    /**
     * A primitive long, so an anchor that was not given reads as 0 rather than null.
     */
    public final long anchorUid;

    /**
     * @param beanNum  充值平台币数量
     * @param payTotal 支付金额
     * @param beanType 平台币类型
     * @param buyWay   平台币用途
     * @param payType  支付类型
     */
    public PayInfoParam(int beanNum, String payTotal, int beanType, int buyWay, String payType) {
        // This path fills extendJson with an empty string rather than null, so getExtendJson never
        // returns null when this constructor is used.
        this(beanNum, payTotal, beanType, buyWay, payType, "", 0);
    }

    /**
     *
     * @param beanNum  充值平台币数量
     * @param payTotal 支付金额
     * @param beanType 平台币类型
     * @param buyWay   平台币用途
     * @param payType  支付类型
     * @param extendJson 支付扩展Json数据
     * @param anchorUid 主播ID
     */
    public PayInfoParam(int beanNum, String payTotal, int beanType, int buyWay, String payType, String extendJson, long anchorUid) {
        this.beanNum = beanNum;
        this.payTotal = payTotal;
        this.beanType = beanType;
        this.buyWay = buyWay;
        this.payType = payType;
        this.extendJson = extendJson;
        this.anchorUid = anchorUid;
    }

    /**
     * Boxes the primitive on each call, so the result is never null; it is 0 when the
     * five-argument constructor built the object.
     */
    public Long getAnchorUid() {
        return anchorUid;
    }

    @NonNull
    @Override
    public String toString() {
        // anchorUid is printed inside quotes even though it is a number.
        return "PayInfoParam{" +
                "beanNum=" + beanNum +
                ", payTotal='" + payTotal + '\'' +
                ", beanType=" + beanType +
                ", buyWay=" + buyWay +
                ", payType='" + payType + '\'' +
                ", extendJson='" + extendJson + '\'' +
                ", anchorUid='" + anchorUid + '\'' +
                '}';
    }

    public int getBeanNum() {
        return beanNum;
    }

    public int getBeanType() {
        return beanType;
    }

    public int getBuyWay() {
        return buyWay;
    }

    public String getExtendJson() {
        return extendJson;
    }

    public String getPayTotal() {
        return payTotal;
    }

    public String getPayType() {
        return payType;
    }
}
