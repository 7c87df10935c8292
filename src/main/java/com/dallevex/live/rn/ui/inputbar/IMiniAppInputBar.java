/*
 * Contract between an input bar and its host: the host drives focus and the initial text and hint,
 * and gets focus, send, completion and back-key events through OnInputStateCallback.
 */
package com.dallevex.live.rn.ui.inputbar;

import androidx.annotation.NonNull;

public interface IMiniAppInputBar {
    interface OnInputStateCallback {
        void onWindowFocusChanged(boolean isFocused);
        void onSendTextClicked();
        void onTextInputComplete(String text);
        boolean onKeyBackClicked();
    }

    void setOnInputStateCallback(@NonNull OnInputStateCallback callback);
    void requestEdit(boolean isFocus);
    void setTextAndHint(String text, String hint);
}
