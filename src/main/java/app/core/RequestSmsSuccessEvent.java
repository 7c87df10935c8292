package app.core;

/**
 * 短信验证码发送成功时由登录模块发出
 */
public class RequestSmsSuccessEvent {
}
