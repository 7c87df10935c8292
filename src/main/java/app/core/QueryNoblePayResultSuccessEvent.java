package app.core;

/**
 * 贵族支付结果查询：已支付
 */
public class QueryNoblePayResultSuccessEvent {
}
