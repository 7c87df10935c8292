package com.dallevex.hydt.modules.StreamManagement.Impl;

/**
 * With a single method it can be implemented by a lambda; object's meaning depends on code.
 */
public interface ISMCallback {
    /**
     * @param code 回调码
     * @param object 对应的回调参数
     */
    void onResponse(int code, Object object);
}
