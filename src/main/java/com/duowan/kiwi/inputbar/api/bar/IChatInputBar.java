/*
 * Contract for a chat input bar. Callers read the hint or replace the text, hint and text color,
 * register one icon-click listener, toggle visibility and reset the bar. They also forward
 * gift-quick actions and direct-send gift entrance updates to it.
 */
package com.duowan.kiwi.inputbar.api.bar;

import androidx.annotation.ColorInt;

import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftAction;
import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftEntrance;

public interface IChatInputBar {
    CharSequence getHintToEdit();
    void setText(CharSequence text);
    void setHint(CharSequence hint, boolean expandBox);

    void updateVirtualEntrance();

    void setOnIconClickListener(OnIconClickListener listener);

    void setVisible(boolean visible, boolean sendVisibleEvent);

    void resetInputBar();

    void onVisibleToUser();

    void onInVisibleToUser();

    void dispatchGiftQuickAction(IDirectGiftAction action);
    void updateDirectSendGift(IDirectGiftEntrance giftEntrance);

    void setTextColor(@ColorInt int textColor);

    /**
     * Receives taps on the input view and on the smile button, and is registered through
     * setOnIconClickListener.
     */
    interface OnIconClickListener {
        void onClickInputView();
        void onClickSmileButton();
    }
}
