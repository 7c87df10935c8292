/*
 * Callback that HySignalListener invokes with a push's uri and its decoded struct, which may be
 * null.
 */
package com.dallevex.mtp.push.hychannellistener;

/**
 * 推送结构体的回调
 */
public interface IPushWatcher {
    void onCastPush(int uri, Object struct);
}
