package com.duowan.kiwi.base.moment;

/**
 * Listener type for feed events; it declares nothing.
 */
public interface OnFeedEventReceiveListener {
}
