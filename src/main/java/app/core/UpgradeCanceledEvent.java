package app.core;

/**
 * 用户在更新弹框里取消了更新
 */
public class UpgradeCanceledEvent {
}
