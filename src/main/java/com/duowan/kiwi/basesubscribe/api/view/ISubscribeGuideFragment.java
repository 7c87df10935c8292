package com.duowan.kiwi.basesubscribe.api.view;

/**
 * The landscape guide that asks the viewer to subscribe, reporting when its subscribe state changes.
 */
public interface ISubscribeGuideFragment {

    void setOnSubscribeStatusListener(OnSubscribeStatusListener listener);

    interface OnSubscribeStatusListener {
        void onChanged(boolean subscribed);
    }
}
