package com.dallevex.mtp.api;

import com.dallevex.data.MonitorReqData;

/**
 * 监控上报接口
 */
public interface MonitorApi {

    void execute(Runnable runnable);

    void executeDelayed(Runnable runnable, long delayMillis);

    void request(MonitorReqData data);
}
