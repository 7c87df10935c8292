package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSImplProtocol;

/**
 * 长连接启动时从服务端拿到的设备 guid 和客户端 ip
 */
@NSApi(NSImplProtocol.class)
public interface NSLaunchApi {

    interface NSGuidListener {
        void onGuid(String guid);
    }

    String getGuid();

    String getClientIp();

    void addGuidListener(NSGuidListener listener);
}
