package com.duowan.ark.ui;

/**
 * 持有 LifeCycleManager 的对象（Activity、Fragment、组件）
 */
public interface LifeCycleHolder {
    LifeCycleManager getLifeCycleManager();
}
