package com.duowan.kiwi.inputbar.api.listener;

/**
 * Listener handed to the landscape input bar (ILandscapeInputBar): told of the bar's taps.
 */
public interface IInputBarButtonClickListener {
    void onSmileClicked();

    void onInputMessageClicked();

    void onSendHotWord(String word);

    void onSendHotWordCanceled();

    void onShowHotWordWindow();
}
