package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSImplProtocol;

/**
 * 与服务端同步后的时间
 */
@NSApi(NSImplProtocol.class)
public interface NSTimeSyncApi {

    /**
     * 同步后的当前时间（毫秒）
     */
    long getEpochTime();
}
