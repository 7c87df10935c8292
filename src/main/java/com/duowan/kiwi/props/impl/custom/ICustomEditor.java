package com.duowan.kiwi.props.impl.custom;

/**
 * The editor for a gift's custom text, opened from the header area over the gift panel.
 */
public interface ICustomEditor {

    /**
     * Opens the editor on text for the choice at index; title is the header's edit hint, and
     * showKeyboard opens the soft keyboard with it.
     */
    void show(String text, int index, String title, boolean showKeyboard);

    void setOnBtnClickListener(OnBtnClickListener listener);

    void dismiss();

    interface OnBtnClickListener {
        void onClickCancel();

        void onClickBack();

        /**
         * The edited text for the choice at index.
         */
        void onClickConfirm(String text, int index);
    }
}
