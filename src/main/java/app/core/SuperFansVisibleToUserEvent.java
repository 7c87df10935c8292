package app.core;

/**
 * 超粉面板对用户可见：SuperFansFragment 发出，HYOnSuperFansVisibleEvent 转给 RN 的 OnPanelVisible
 */
public class SuperFansVisibleToUserEvent {
}
