package app.core;

/**
 * 梗充值成功：PunchLineExchangeLogic 在充值完成后发出，梗充值弹窗收到后关闭
 */
public class PunchLineRechargeSuccessEvent {
}
