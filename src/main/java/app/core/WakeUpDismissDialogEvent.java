package app.core;

/**
 * 发消息的唤醒结果：dismiss 为 true 时关闭唤醒弹窗。
 */
public class WakeUpDismissDialogEvent {
    private final boolean dismiss;

    public WakeUpDismissDialogEvent(boolean dismiss) {
        this.dismiss = dismiss;
    }

    public boolean isDismiss() {
        return dismiss;
    }
}
