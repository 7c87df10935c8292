package app.core;

/**
 * 请求短信验证码失败时由登录模块发出：code 为结果码（10030 表示需要安全验证），message 为描述
 */
public class StatusResult {
    public final int code;
    public final String message;

    public StatusResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
