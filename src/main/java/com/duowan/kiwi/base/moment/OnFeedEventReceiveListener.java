package com.duowan.kiwi.base.moment;

/**
 * Listener a feed page registers (with its item list) to hear of feed events.
 */
public interface OnFeedEventReceiveListener {

    /**
     * Whether the registered page is on screen now.
     */
    boolean isVisible();

    /**
     * A feed event changed items of the page's registered list; the page refreshes its view.
     */
    void onFeedEvent();
}
