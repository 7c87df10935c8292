package app.core;

/**
 * 贵族支付结果查询：订单还在处理中，稍后再查
 */
public class QueryNoblePayResultDoingEvent {
}
