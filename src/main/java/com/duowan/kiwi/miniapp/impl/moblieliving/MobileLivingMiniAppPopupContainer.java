/*
 * Fixes the presenter type to MobileLivingMiniAppPopupPresenter, creating it once and reusing it
 * after that. Container ID, level filter and popup source are left to subclasses, and a clear
 * request is forwarded to the presenter.
 */
package com.duowan.kiwi.miniapp.impl.moblieliving;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.filter.RangeFilter;

public abstract class MobileLivingMiniAppPopupContainer extends BaseMobileLivingMiniAppPopupContainer<MobileLivingMiniAppPopupPresenter> {

    public MobileLivingMiniAppPopupPresenter mPresenter;

    public MobileLivingMiniAppPopupContainer(View container, FragmentManager manager) {
        super(container, manager);
    }

    /**
     * Creates the presenter on the first call and returns the same instance on later calls, so its
     * controller is built only once per container.
     */
    @Override
    public MobileLivingMiniAppPopupPresenter createPresenter() {
        if (mPresenter == null) {
            mPresenter = new MobileLivingMiniAppPopupPresenter(this);
        }

        return mPresenter;
    }

    @Override
    public abstract int getContainerId();

    public abstract RangeFilter getPopupLevelFilter();

    public abstract int getPopContainer();

    @Override
    public void clearPopupContainer() {
        // Before createPresenter has run there is no presenter, so there is nothing to clear and
        // the call is skipped.
        if (mPresenter != null) {
            mPresenter.clearPopupContainer();
        }
    }
}
