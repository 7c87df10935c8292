/*
 * Presenter for the notice container; it keeps a back-reference to the container and leaves its
 * create and destroy hooks empty.
 */
package com.duowan.kiwi.livead.api.adpreview.view.mobilenotice;

import app.core.LifeCyclePauseListener;

public class MobileNoticePresenter extends LifeCyclePauseListener {
    public MobileNoticeContainer mobileNoticeContainer;

    public MobileNoticePresenter(MobileNoticeContainer mobileNoticeContainer) {
        this.mobileNoticeContainer = mobileNoticeContainer;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }
}
