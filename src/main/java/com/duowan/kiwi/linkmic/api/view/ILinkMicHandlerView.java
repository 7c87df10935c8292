/*
 * Lifecycle handle for a link-mic view: register, unregister, hidden notice.
 */
package com.duowan.kiwi.linkmic.api.view;

public interface ILinkMicHandlerView {
    void register();
    void unRegister();
    void onViewHidden();
}
