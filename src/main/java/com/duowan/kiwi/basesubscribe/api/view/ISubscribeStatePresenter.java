package com.duowan.kiwi.basesubscribe.api.view;

/**
 * Keeps an ISubscribeStateView bound to the subscribe state while it is attached.
 */
public interface ISubscribeStatePresenter {

    void bindValue();

    void unbindValue();
}
