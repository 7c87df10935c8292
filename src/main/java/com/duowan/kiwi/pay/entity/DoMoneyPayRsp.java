package com.duowan.kiwi.pay.entity;

/**
 * 下单支付的回包
 */
public class DoMoneyPayRsp {

    /**
     * 订单数据：订单号与拉起支付用的地址
     */
    public static class DoMoneyPayRspData {
        public String orderId;
        public String payUrl;

        public String getOrderId() {
            return orderId;
        }

        public String getPayUrl() {
            return payUrl;
        }
    }
}
