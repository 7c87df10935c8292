package com.dallevex.mtp.hyns.api;

/**
 * 长连接请求的回调：返回体、结果码、子错误码
 */
public interface Callback {

    void onResponse(byte[] body, int code, int subCode);
}
