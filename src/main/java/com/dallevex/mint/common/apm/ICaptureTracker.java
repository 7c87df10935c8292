package com.dallevex.mint.common.apm;

import androidx.annotation.Nullable;

/**
 * 用于采集数据
 */
public interface ICaptureTracker {
    /**
     * 初始化结果回调
     * @param reset
     * @param code
     * @param msg
     */
    void captureInit(boolean reset, int code, @Nullable String msg);

    /**
     * Reports whether resetting capture succeeded.
     */
    void captureReset(boolean success);

    /**
     * Reports the result of starting capture. msg may be null.
     */
    void captureStart(boolean success, int code, @Nullable String msg);

    /**
     * 采集数据成功回调
     * @param isDrop
     * @param digest
     * @param msg
     */
    void captureSuccess(boolean isDrop, int digest, @Nullable String msg);

    /**
     * Reports a capture wait, with a flag saying whether it will be retried. msg may be null.
     */
    void captureWait(boolean retry, int digest, @Nullable String msg);

    /**
     * Reports capture configuration setup. reset says whether this follows a reset.
     */
    void captureConfigInit(boolean reset, int code, @Nullable String msg);
}
