/*
 * Holds label strings for portrait and landscape layouts, two shared Boolean properties that start
 * as false, and a call that reports the guide as consumed.
 */
package com.duowan.kiwi.basesubscribe.api;

import com.duowan.ark.bind.DependencyProperty;

public interface ISubscribeGuideModule {
    String LABEL_PORTRAIT = "portrait";
    String LABEL_LANDSCAPE_TITLE_VISIBLE = "landscape_title";
    String LABEL_LANDSCAPE_TITLE_INVISIBLE = "landscape_no_title";

    //     表示当前订阅气泡是否显示
    DependencyProperty<Boolean> IS_SHOWING = new DependencyProperty<>(false);
    DependencyProperty<Boolean> NEED_SUBSCRIBE_WHEN_LOGIN_SUCCESS = new DependencyProperty<>(false);

    void notifyGuideConsume();
}
