/*
 * Lifecycle handle for a multi-PK view: register, unregister, hidden notice.
 */
package com.duowan.kiwi.linkmic.api.view;

public interface IMultiPkView {
    void register();
    void unRegister();
    void onViewHidden();
}
