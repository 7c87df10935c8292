package app.core;

/**
 * 退出应用时由 AppExitUtil.leaveApp 发出
 */
public class LeaveAppEvent {
}
