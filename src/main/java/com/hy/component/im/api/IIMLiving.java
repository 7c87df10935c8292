/*
 * Declares a message-button click hook and unread checks, plus a callback that reports live state
 * and the unread-message flag.
 */
package com.hy.component.im.api;

public interface IIMLiving {

    void onBtnToolMessageClick();

    boolean isHaveUnread();

    void updateUnreadNumber();

    interface Callback {
        boolean isLiving();

        void updateUnreadMsg(boolean isHaveUnReadMsg);
    }
}
