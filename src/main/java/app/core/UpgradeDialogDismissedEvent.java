package app.core;

/**
 * 更新弹框关闭了
 */
public class UpgradeDialogDismissedEvent {
}
