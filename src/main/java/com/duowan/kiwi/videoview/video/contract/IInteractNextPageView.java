/*
 * Next-page view contract, refreshed when subscription, live-push or author info changes.
 */
package com.duowan.kiwi.videoview.video.contract;

public interface IInteractNextPageView {

    void updateSubscribe(boolean subscribe);

    void updateLivePush(boolean isOpen);

    void updateAuthorInfo();
}
