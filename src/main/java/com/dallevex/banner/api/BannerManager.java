package com.dallevex.banner.api;

import com.dallevex.banner.view.BannerContainer;
import com.dallevex.live.service.IManager;

import java.lang.ref.WeakReference;

/**
 * Banner manager of the live page, holding its container weakly so it never keeps the view alive.
 */
public class BannerManager extends IManager implements IBanner {

    public WeakReference<BannerContainer> mBannerContainer;

    public BannerManager(BannerContainer bannerContainer) {
        mBannerContainer = new WeakReference<>(bannerContainer);
    }
}
