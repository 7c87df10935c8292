package app.core;

/**
 * 获取贵族支付信息失败
 */
public class GetNoblePayInfoFailEvent {
}
