package com.duowan.auk.module;

import com.duowan.ark.ArkUtils;

/**
 * 业务模块：由 Ark.startModule 创建并启动，启动期间接收 ArkUtils 的事件
 */
public abstract class ArkModule {

    public void onStart() {
        ArkUtils.register(this);
    }

    public void onStop() {
        ArkUtils.unregister(this);
    }
}
