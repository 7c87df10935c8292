/*
 * Calls PubTextModule.doRepeat again with the stored activity and text when the user agrees in the
 * speak-limit dialog; cancelling does nothing.
 */
package com.duowan.kiwi.base.barrage;

import com.duowan.kiwi.inputbar.api.listener.IShowSpeakLimitListener;

public class RepeatSpeakLimitDialogListener implements IShowSpeakLimitListener.ISpeakLimitDialogListener {
    public final RepeatSpeakLimitListener listener;

    public RepeatSpeakLimitDialogListener(RepeatSpeakLimitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUserAgree() {
        this.listener.module.doRepeat(this.listener.activity, this.listener.text);
    }

    @Override
    public void onUserCancel() {

    }
}
