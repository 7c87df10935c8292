/*
 * Presenter contract: detach its tip view, and bind or unbind values.
 */
package com.duowan.kiwi.gambling.api.presenter;

public interface IGamblingTipPresenter {

    /**
     * 解除IGamblingTipView的绑定
     */
    void detachIGamblingTipView();

    public void bindValue();

    public void unbindValue();
}
