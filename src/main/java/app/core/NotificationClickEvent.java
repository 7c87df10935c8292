package app.core;

/**
 * 点击推送通知时由 MessageHandler 发出
 */
public class NotificationClickEvent {
}
