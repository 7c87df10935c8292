package app.core;

/**
 * 用户在登录页点了修改密码，登录相关的网页随之关闭
 */
public class ClickUpdatePwdEvent {
}
