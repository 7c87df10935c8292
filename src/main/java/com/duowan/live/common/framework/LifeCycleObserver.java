package com.duowan.live.common.framework;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 把LifecycleOwner的生命周期转给presenter: create/resume/pause/destroy, destroy后不再观察
 */
public class LifeCycleObserver<T extends IPresenter> implements DefaultLifecycleObserver {

    public T mPresenter;

    public LifeCycleObserver(T presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        mPresenter.onCreate();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        mPresenter.onResume();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        mPresenter.onPause();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        mPresenter.onDestroy();
        owner.getLifecycle().removeObserver(this);
    }
}
