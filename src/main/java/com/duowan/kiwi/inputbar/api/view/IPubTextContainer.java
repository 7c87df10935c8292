package com.duowan.kiwi.inputbar.api.view;

import com.duowan.kiwi.base.barrage.ISendMessageListener;

/**
 * The public-text (chat) input box of a live room: its text, keyboard and visibility callbacks,
 * and the host lifecycle it follows.
 */
public interface IPubTextContainer {

    void setEdit(boolean editable);

    void hide();

    void setInputListener(OnInputListener listener);

    /**
     * 战绩入口, shown in the keyboard area when it has an entrance to show
     */
    void setScoreCardView(IScoreCardView scoreCardView);

    void setSendMessageListener(ISendMessageListener listener);

    void setOnSendInterceptor(OnSendInterceptor interceptor);

    void setOnKeyboardEventListener(OnKeyboardViewEventListener listener);

    void setOnVisibleListener(OnVisibleListener listener);

    void sendMessageByPlusOne(String content);

    void showSmilePage();

    void setViewFitSystemWindow();

    void setHintSendEnabled(boolean enabled);

    void setHintAndSendEnabled(CharSequence hint);

    boolean isVisible();

    void setVisible(boolean visible);

    void setPreference(InputPreference preference);

    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();

    interface OnInputListener {
        void onInputChanged(CharSequence text);

        default void onInputColorChanged(int color) {
        }
    }

    interface OnKeyboardViewEventListener {
        void keyBoardEvent(boolean show, boolean editing);
    }

    interface OnVisibleListener {
        void onVisibleChange(boolean visible);
    }

    /**
     * Returning true keeps the message from being sent.
     */
    interface OnSendInterceptor {
        boolean onIntercept();
    }
}
