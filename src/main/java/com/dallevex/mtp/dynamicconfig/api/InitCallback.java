package com.dallevex.mtp.dynamicconfig.api;

/**
 * 每次请求时向宿主取设备 id 和用户信息
 */
public interface InitCallback {

    String getDeviceId();

    InitInfo getInitInfo();
}
