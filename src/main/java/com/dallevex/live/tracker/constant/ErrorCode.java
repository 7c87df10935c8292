package com.dallevex.live.tracker.constant;

/**
 * Codes a begin-live attempt ends with. The constants are shared: the task writes the server's
 * answer (its code, message and popup) into the constant it fails with.
 */
public enum ErrorCode {
    OK(0, "成功"),
    ERR_UID_INVALID(-1, "用户未登录"),
    ERR_TICKET_EMPTY(-2, "登录凭证为空"),
    ERR_GET_CONFIG_FAIL(-3, "获取开播配置失败"),
    ERR_LIVE_CONFIG_INVALID(-4, "开播配置无效"),
    ERR_NETWORK_UNAVAILABLE(-5, "网络不可用"),
    ERR_BEGIN_LIVE_FAIL(-6, "开播请求失败"),
    ERR_BEGIN_LIVE_TIMEOUT(-7, "开播请求超时"),
    ERR_NO_STREAM_NAME(-8, "没有流名"),
    ERR_START_LIVE_TIME_OUT(-9, "开播超时"),
    ERR_NEED_KICK_OTHER(-10, "已在其他设备开播"),
    ERR_TAKE_OVER_FAIL(-11, "接管失败"),
    ERR_TAKE_OVER_TIMEOUT(-12, "接管超时");

    private final int code;
    private String msg;
    private boolean hasSvrCode;
    private int svrRespCode;
    private Object object;

    ErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isHasSvrCode() {
        return hasSvrCode;
    }

    public void setHasSvrCode(boolean hasSvrCode) {
        this.hasSvrCode = hasSvrCode;
    }

    public int getSvrRespCode() {
        return svrRespCode;
    }

    public void setSvrRespCode(int svrRespCode) {
        this.svrRespCode = svrRespCode;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    @Override
    public String toString() {
        return name() + "(" + code + "," + msg + (hasSvrCode ? ",svr=" + svrRespCode : "") + ")";
    }
}
