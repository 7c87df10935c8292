package app.core;

/**
 * 用户取消了登录，等待登录的网页随之关闭
 */
public class LoginCancelledEvent {
}
