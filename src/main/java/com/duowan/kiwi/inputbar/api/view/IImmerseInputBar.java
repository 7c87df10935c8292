package com.duowan.kiwi.inputbar.api.view;

/**
 * The immersive room's input bar created through IInputBarUI: its text, hint and visibility, and
 * the listener of its buttons.
 */
public interface IImmerseInputBar {

    CharSequence getHintToEdit();

    void resetInputBar();

    void setOnButtonClickListener(OnButtonClickListener listener);

    void setText(CharSequence text);

    void setTextColor(int color);

    void setVisible(boolean isVisible, boolean isPortrait);

    interface OnButtonClickListener {
        void onInputViewClick();

        void onSettingClick();

        void onShareClick();
    }
}
