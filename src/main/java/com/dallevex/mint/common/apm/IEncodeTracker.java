/*
 * Callback for encoder lifecycle events, from reset and config setup through init and start to
 * per-frame success or wait, each with a code and optional message.
 */
package com.dallevex.mint.common.apm;

import androidx.annotation.Nullable;

public interface IEncodeTracker {
    void encodeReset();
    void encodeConfigInit(int code, @Nullable String msg);
    void encodeInit(int code, @Nullable String msg);

    void encodeStart(int code, @Nullable String msg);

    /**
     * 编码事件
     *
     */
    void encodeSuccess(int drop, @Nullable String msg);

    void encodeWait(int digest, @Nullable String msg);
}
