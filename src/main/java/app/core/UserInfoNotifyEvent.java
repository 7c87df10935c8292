package app.core;

/**
 * 要求 UserInfoModule 重新发出当前用户信息，事件本身即信号。
 */
public class UserInfoNotifyEvent {
}
