package app.core;

/**
 * 下单失败（没有拿到订单信息）
 */
public class GetOrderInfoFailEvent {
}
