/*
 * Presenter base whose owner constructor attaches a lifecycle observer wrapping it, because
 * BasePresenter's no-argument constructor attaches none.
 */
package com.duowan.live.common.framework;

import androidx.lifecycle.LifecycleOwner;

public abstract class AbstractPresenter extends BasePresenter {
    public AbstractPresenter() {
    }

    public AbstractPresenter(LifecycleOwner owner) {
        if (owner != null) {
            owner.getLifecycle().addObserver(new LifeCycleObserver<>(this));
        }

    }
}
