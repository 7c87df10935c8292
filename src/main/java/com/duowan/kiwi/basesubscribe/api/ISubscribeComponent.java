/*
 * Groups the five parts of the subscribe feature, namely action module, UI, base module, guide
 * module and list module, so that callers reach each part through one getter on a single
 * component.
 */
package com.duowan.kiwi.basesubscribe.api;

public interface ISubscribeComponent {

    /**
     * ISubscribeActionModule
     * @return
     */
    ISubscribeActionModule getSubscribeActionModule();

    /**
     * ISubscribeBaseUI
     * @return
     */
    ISubscribeBaseUI getSubscribeUI();

    /**
     * ISubscribeBaseModule
     * @return
     */
    ISubscribeBaseModule getSubscribeModule();

    /**
     * ISubscribeGuideModule
     * @return
     */
    ISubscribeGuideModule getSubscribeGuideModule();

    /**
     * ISubscribeListModule
     * @return
     */
    ISubscribeListModule getSubscribeListModule();
}
