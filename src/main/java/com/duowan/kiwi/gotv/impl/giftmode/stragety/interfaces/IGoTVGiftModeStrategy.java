/*
 * Pluggable send-button behaviour: its label, click handling and registration.
 */
package com.duowan.kiwi.gotv.impl.giftmode.stragety.interfaces;

public interface IGoTVGiftModeStrategy {
    String getSendBtnText();

    void onSendBtnClick();

    void register();

    void unregister();
}
