package app.core;

/**
 * 通知开始预加载登录态 cookie
 */
public class CookiePreloadInitEvent {
}
