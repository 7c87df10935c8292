package app.core;

/**
 * 匿名登录成功时由登录模块发出
 */
public class AnonymousLoginSuccessEvent {
}
