package app.core;

/**
 * Event KiwiOakWebActivity sends when back is pressed while blocked; value is that activity's
 * hashCode, which HYWebSettingBack compares to find its own page.
 */
public class ActivityBackEvent {
    // int 值。
    public int value;

    /**
     * 构造类。
     * @param value 初始 int 值。
     */
    public ActivityBackEvent(int value) {
        // The field is public, so it can also be changed directly without this class.
        this.value = value;
    }

    /**
     * 获取 int 值。
     * @return 返回 int 值。
     */
    public int getValue() {
        return value;
    }
}
