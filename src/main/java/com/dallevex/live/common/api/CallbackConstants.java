/*
 * Integer codes in the same order as BaseCallback.Status: 0 success, 1 error, 2 no callback.
 */
package com.dallevex.live.common.api;

public class CallbackConstants {
    /**
     * 成功
     */
    public static final int SUCCESS = 0;
    /**
     * 失败
     */
    public static final int ERROR = 1;
    /**
     * 不需要回调
     */
    public static final int NONE = 2;
}
