package com.dallevex.live.sdk;

/**
 * SDK生命周期监听接口
 *
 */
public interface ILiveSDKLifeCycleListener {
}
