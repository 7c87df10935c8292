package app.core;

/**
 * 充值完成
 */
public class RechargeCompleteEvent {
}
