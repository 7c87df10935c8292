package app.core;

/**
 * 获取守护支付信息失败
 */
public class GetGuardPayInfoFailEvent {
}
