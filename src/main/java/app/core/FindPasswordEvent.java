package app.core;

/**
 * 用户在互踢弹窗中选择找回密码时发出
 */
public class FindPasswordEvent {
}
