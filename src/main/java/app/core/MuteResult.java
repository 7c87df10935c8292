package app.core;

/**
 * 禁言请求结果：失败时 msg 为空
 */
public class MuteResult {
    public final boolean success;
    public final String msg;

    public MuteResult(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }
}
