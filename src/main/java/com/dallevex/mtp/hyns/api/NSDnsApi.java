package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSImplProtocol;

import java.util.List;
import java.util.Map;

/**
 * 域名解析（HttpDns）
 */
@NSApi(NSImplProtocol.class)
public interface NSDnsApi {

    String[] getHostByName(String host, long timeoutMillis, boolean sync);

    Map<String, String[]> getHostByNames(List<String> hosts, long timeoutMillis, boolean sync);
}
