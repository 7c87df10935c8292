package com.duowan.kiwi.common.base.fragment;

import android.os.Bundle;

import com.duowan.biz.ui.PullListFragmentV4;

import app.core.BaseLifeCycleComponent;

/**
 * V4 form of BaseMvpPullListFragment: builds its presenter once, on create, and hands it the
 * fragment's lifecycle callbacks through the LifeCycleManager.
 */
public abstract class BaseMvpPullListFragmentV4<T, P extends BaseLifeCycleComponent> extends PullListFragmentV4<T> {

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
