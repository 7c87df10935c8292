/*
 * Lifecycle pair shared by all presenter types: bindData starts observing, unbindData stops.
 */
package com.duowan.kiwi.gambling.impl.presenter;

public interface IGamblingPresenter {

    void bindData();

    void unbindData();
}
