package app.core;

/**
 * 第三方授权失败时由登录模块发出，message 为失败描述
 */
public class AuthFailEvent {
    public final String message;

    public AuthFailEvent(String message) {
        this.message = message;
    }
}
