package app.core;

/**
 * 支付成功（支付 SDK 返回成功时发出）
 */
public class PaySuccessEvent {
}
