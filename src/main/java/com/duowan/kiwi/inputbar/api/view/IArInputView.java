package com.duowan.kiwi.inputbar.api.view;

/**
 * View created through IInputBarUI: the AR room's input view.
 */
public interface IArInputView {
    void setOnInputStateListener(OnInputStateListener listener);

    interface OnInputStateListener {
        void onSendText(String text);

        void onTextInputComplete(String text);
    }
}
