package app.core;

/**
 * 有新版本需要弹升级框时由 UpgradeManager.sendShowUpgradeDialog 发出
 */
public class ShowUpgradeDialogEvent {
}
