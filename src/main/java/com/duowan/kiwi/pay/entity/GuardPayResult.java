package com.duowan.kiwi.pay.entity;

/**
 * 守护支付结果查询的回包
 */
public class GuardPayResult {

    /**
     * 支付成功时的结果数据
     */
    public static class PayResultData {
    }
}
