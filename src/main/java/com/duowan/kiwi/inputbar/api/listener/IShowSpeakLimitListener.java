package com.duowan.kiwi.inputbar.api.listener;

/**
 * Told by the send path when a message can't go out as typed: the speak-limit rules must be shown
 * first, or the text is the same as the last one sent.
 */
public interface IShowSpeakLimitListener {

    void showSpeakLimitDialog();

    void showSameTextDialog();

    /**
     * The user's answer to the speak-limit rules dialog.
     */
    interface ISpeakLimitDialogListener {

        void onUserAgree();

        void onUserCancel();
    }
}
