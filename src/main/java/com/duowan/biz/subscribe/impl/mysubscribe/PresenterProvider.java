package com.duowan.biz.subscribe.impl.mysubscribe;

import app.core.MySubscribePresenter;

/**
 * Creates the presenter of a subscription list page by its type (MySubscribeFragment's
 * ARGS_PRESENTER_TYPE); every type shows the plain subscription list of MySubscribePresenter.
 */
public class PresenterProvider {

    public static MySubscribeContract.Presenter createPresenter(int type) {
        return new MySubscribePresenter();
    }
}
