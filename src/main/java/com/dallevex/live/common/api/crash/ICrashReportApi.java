package com.dallevex.live.common.api.crash;

/**
 * Receives exceptions the caller has already caught and handled, so reporting one must not rethrow
 * or end the app.
 */
public interface ICrashReportApi {
    /**
     * 异常上报（捕获异常）
     * @param e 异常
     */
     void postCatchedException(Throwable e);
}
