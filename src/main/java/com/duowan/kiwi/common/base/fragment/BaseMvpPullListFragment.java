package com.duowan.kiwi.common.base.fragment;

import android.os.Bundle;

import com.duowan.biz.ui.PullListFragment;

import app.core.BaseLifeCycleComponent;

/**
 * Pull-to-refresh list fragment that builds its presenter once, on create, and hands the presenter
 * its own lifecycle callbacks through the fragment's LifeCycleManager (as BaseMvpFragment does).
 */
public abstract class BaseMvpPullListFragment<T, P extends BaseLifeCycleComponent> extends PullListFragment<T> {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            getLifeCycleManager().addCallback(mPresenter);
        }
        super.onCreate(savedInstanceState);
    }
}
