package com.duowan.kiwi.pay.api;

/**
 * 查询支付结果的节流：同一订单号只查询一次
 * payType: 1 贵族, 2 守护, 3 虎牙币, 4 超粉
 */
public interface IQueryPayResultThrottle {

    /**
     * 设置新的orderId，没有值变化时返回True，否则返回False
     */
    boolean compareAndSet(int payType, String orderId);

    /**
     * 重置orderId参数
     */
    void resetOrderId(int payType);
}
