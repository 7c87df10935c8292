package com.duowan.kiwi.pay.api;

/**
 * 微信网页支付：回到页面后轮询订单状态
 */
public interface IWXWapQueryStatusDelegate {

    /**
     * 页面回到前台时调用，若刚发起过微信网页支付则开始查询并返回true
     */
    boolean handleResume();

    boolean isPayByWXWeb();

    void setIsPayByWXWeb(boolean isPayByWXWeb);

    void onPaySuccess();

    void onPayFail();

    /**
     * 订单仍在处理中，稍后再查
     */
    void onQueryDoing();

    void reset();
}
