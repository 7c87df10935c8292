package com.duowan.auk.module;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.duowan.ark.ArkUtils;

/**
 * 业务模块：由 Ark.startModule 创建并启动，启动期间接收 ArkUtils 的事件；其生命周期随启动而开始，随停止而销毁，
 * 绑定到模块的请求（RxLife）在模块停止时取消
 */
public abstract class ArkModule implements LifecycleOwner {

    /**
     * Modules start and stop on worker threads, so the registry doesn't require the main thread.
     */
    public final LifecycleRegistry lifecycleRegistry = LifecycleRegistry.createUnsafe(this);

    public void onStart() {
        ArkUtils.register(this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    public void onStop() {
        ArkUtils.unregister(this);
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
