package com.dallevex.banner.presenter;

import com.duowan.live.common.framework.AbsPresenter;
import com.dallevex.banner.view.BannerContainer;

import java.lang.ref.WeakReference;

/**
 * Presenter of the banner container; holds the container weakly so it never keeps the view alive.
 */
public class BannerPresenter extends AbsPresenter {

    public WeakReference<BannerContainer> mContainer;

    public BannerPresenter(BannerContainer container) {
        mContainer = new WeakReference<>(container);
    }
}
