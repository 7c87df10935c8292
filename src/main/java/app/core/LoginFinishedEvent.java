package app.core;

/**
 * 登录成功并完成后续处理时由登录模块发出
 */
public class LoginFinishedEvent {
}
