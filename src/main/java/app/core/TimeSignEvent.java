package app.core;

/**
 * 时间签名返回，text 为本次充值的订单号
 */
public class TimeSignEvent {
    public final String text;

    public TimeSignEvent(String text) {
        this.text = text;
    }
}
