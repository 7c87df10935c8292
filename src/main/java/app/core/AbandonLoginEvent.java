package app.core;

/**
 * 放弃自动登录（清除自动登录信息）时由登录模块发出
 */
public class AbandonLoginEvent {
}
