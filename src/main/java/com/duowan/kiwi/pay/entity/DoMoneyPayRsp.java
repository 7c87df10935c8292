package com.duowan.kiwi.pay.entity;

/**
 * 下单支付的回包
 */
public class DoMoneyPayRsp {

    /**
     * The JSON pay server's answer, in the same status/msg/data form as GetTimeSignRsp: 200 placed,
     * 301 with data.url asks for a verification first, anything else failed.
     */
    public int status;

    public String msg;

    public DoMoneyPayRspData data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DoMoneyPayRspData getData() {
        return data;
    }

    /**
     * 订单数据：订单号与拉起支付用的地址
     */
    public static class DoMoneyPayRspData {
        public String orderId;
        public String payUrl;
        /**
         * The verification page to open first, when the answer's status is 301.
         */
        public String url;

        public String getUrl() {
            return url;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPayUrl() {
            return payUrl;
        }
    }
}
