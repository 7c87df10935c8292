/*
 * Puts a banner presenter in the banner_view_container slot and passes start and stop on to it.
 */
package com.duowan.kiwi.fm.effect.banner;

import android.view.View;

import com.duowan.kiwi.ui.moblieliving.base.BaseContainer;

import app.core.BannerPresenter;

public class FMBannerContainer extends BaseContainer<BannerPresenter> {

    public FMBannerContainer(View mRootView) {
        super(mRootView);
    }

    @Override
    public BannerPresenter createPresenter() {
        return new BannerPresenter(this);
    }

    /**
     * Left empty because the container keeps no view references of its own.
     */
    @Override
    public void init(View rootView) {

    }

    @Override
    public int getContainerId() {
        return R.id.banner_view_container;
    }

    /**
     * Does nothing while no presenter is set, so onStart and onStop never fail on a missing
     * presenter.
     */
    public void onStart() {
        if (mBasePresenter != null) {
            mBasePresenter.onStart();
        }
    }

    public void onStop() {
        if (mBasePresenter != null) {
            mBasePresenter.onStop();
        }
    }
}
