package app.core;

import android.util.SparseIntArray;

/**
 * What a feedback dialog is made of: its layout, the ids of its input, submit, counter and
 * contact views, the submit text colour, and the radio buttons with the feedback type string each
 * stands for.
 */
public class FeedbackOption {
    private int layoutId;
    private int editTextId;
    private int submitButtonId;
    private int countTextId;
    private int buttonTextColor;
    private int contactInputId;
    private SparseIntArray radioInfo = new SparseIntArray();

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getEditTextId() {
        return editTextId;
    }

    public void setEditTextId(int editTextId) {
        this.editTextId = editTextId;
    }

    public int getSubmitButtonId() {
        return submitButtonId;
    }

    public void setSubmitButtonId(int submitButtonId) {
        this.submitButtonId = submitButtonId;
    }

    public int getCountTextId() {
        return countTextId;
    }

    public void setCountTextId(int countTextId) {
        this.countTextId = countTextId;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public void setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public int getContactInputId() {
        return contactInputId;
    }

    public void setContactInputId(int contactInputId) {
        this.contactInputId = contactInputId;
    }

    public SparseIntArray getRadioInfo() {
        return radioInfo;
    }

    public void setRadioInfo(SparseIntArray radioInfo) {
        this.radioInfo = radioInfo;
    }
}
