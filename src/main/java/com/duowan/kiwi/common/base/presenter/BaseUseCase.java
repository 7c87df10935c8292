package com.duowan.kiwi.common.base.presenter;

import com.duowan.ark.ArkUtils;

/**
 * 用例基类：持有所属的用例中心（页面或presenter），onStart时注册事件订阅，onStop时注销
 */
public abstract class BaseUseCase<T> {
    protected T mUseCaseHub;

    public BaseUseCase(T useCaseHub) {
        mUseCaseHub = useCaseHub;
    }

    public void onStart() {
        ArkUtils.register(this);
    }

    public void onStop() {
        ArkUtils.unregister(this);
    }
}
