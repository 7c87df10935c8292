package com.duowan.kiwi.pay.entity;

/**
 * 超级粉丝支付结果查询的回包
 */
public class SuperFansPayResult {

    /**
     * 支付成功时的结果数据
     */
    public static class PayResultData {
    }
}
