package com.duowan.kiwi.pay.entity;

/**
 * 贵族支付结果查询的回包
 */
public class NoblePayResult {

    /**
     * 支付成功时的结果数据：贵族名、开通/续费的月数和操作类型
     */
    public static class PayResultData {
        public String nobleName;
        public int months;
        public String opType;
    }
}
