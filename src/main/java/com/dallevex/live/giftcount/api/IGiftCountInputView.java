/*
 * Callbacks reporting whether a gift-count edit failed, with a message, or succeeded.
 */
package com.dallevex.live.giftcount.api;

public interface IGiftCountInputView {
    void editFail(String message);

    void editSuccess();
}
