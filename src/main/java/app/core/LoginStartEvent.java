package app.core;

/**
 * 开始登录时由登录模块发出，detail 为登录账号
 */
public class LoginStartEvent {
    public final String detail;

    public LoginStartEvent(String detail) {
        this.detail = detail;
    }
}
