package com.duowan.kiwi.common.base.fragment;

import android.os.Bundle;

import com.duowan.ark.ui.BaseFragment;

import app.core.BaseLifeCycleComponent;

/**
 * Fragment that builds its presenter once, on create, and hands the presenter its own lifecycle
 * callbacks through the fragment's LifeCycleManager.
 */
public abstract class BaseMvpFragment<P extends BaseLifeCycleComponent> extends BaseFragment {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        // Added before super.onCreate, so the presenter sees onCreate with the fragment.
        if (mPresenter != null) {
            getLifeCycleManager().addCallback(mPresenter);
        }
        super.onCreate(savedInstanceState);
    }
}
