package com.duowan.kiwi.common.util;

/**
 * 定义回调接口
 *
 * @param <T> 返回类型
 */
public interface CallBack<T> {
    /**
     * Result may be null, depending on the caller.
     */
    void onCallback(T rslt);
}
