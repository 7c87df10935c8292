package app.core;

/**
 * 第三方授权成功、即将用其凭证登录时由登录模块发出
 */
public class ThirdAuthSuccessEvent {
}
