package app.core;

/**
 * 获取支付信息失败，value 为请求的支付类型
 */
public class GetPayInfoFailEvent {
    public final int value;

    public GetPayInfoFailEvent(int value) {
        this.value = value;
    }
}
