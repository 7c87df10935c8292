package com.qcloud.qvb;

/**
 * Stand-in for Tencent Cloud's X-P2P SDK (XNet), which no registry serves: no p2p proxy runs
 * here, so h() answers an empty proxy host for every domain, which callers read as "p2p not
 * available".
 */
public class XNet {

    public static String h(String domain) {
        return "";
    }
}
