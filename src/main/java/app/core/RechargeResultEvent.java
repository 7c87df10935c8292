package app.core;

/**
 * 超粉支付结果：SuperFansPresenter 发出，HYRNSuperFansEvents 转给 RN 的 SuperFansPayResult
 */
public class RechargeResultEvent {
    public final boolean isSuccess;

    public RechargeResultEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
