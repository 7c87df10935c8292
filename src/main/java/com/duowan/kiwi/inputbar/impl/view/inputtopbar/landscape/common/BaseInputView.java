/*
 * A horizontal bar holding an edit field and a send button, inflated from a layout. The field
 * starts as not focusable in touch mode, so tapping it does nothing until setEdit(true) gives it
 * focus and opens the keyboard. setEdit(false) reverses this and reports the current text through
 * onTextInputComplete. The send button and the keyboard's Done action both pass the trimmed text
 * to onSendText. A text watcher mirrors every change into editTextStr, which getEditTextString
 * returns.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.landscape.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.ArrayUtils2;
import app.core.ViewInflater;

public class BaseInputView extends LinearLayout {
    public interface OnInputStateListener {
        void onSendText(EditText editText, String text); //点击发送
        void onTextInputComplete(String text); //输入框失去焦点，编辑结束
    }

    public EditText mEdit = null;
    public Button mSend = null;
    public OnInputStateListener mOnInputStateListener;

    /**
     * Updated on each text change, including changes made by setEditTextString.
     */
    public String editTextStr = "";

    public BaseInputView(Context context) {
        super(context);
        initView(context);
    }

    public BaseInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.video_landscape_input, this, true);
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        setOrientation(HORIZONTAL);
        mEdit = (EditText) findViewById(R.id.input_edit_text);
        mSend = (Button) findViewById(R.id.btn_send);
        mEdit.setFocusableInTouchMode(false);
        mSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEdit.getText().toString().trim();
                // No null check is made, so a listener must be set before the user can press send.
                mOnInputStateListener.onSendText(mEdit, text);
            }
        });
        mEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done goes through the same click path as the send button and consumes the
                    // action; other actions fall through.
                    mSend.performClick();
                    return true;
                }
                return false;
            }
        });
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editTextStr = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setOnInputStateListener(OnInputStateListener listener) {
        mOnInputStateListener = listener;
    }

    /**
     * When focusing, the field is made focusable before requestFocus, because a view that cannot
     * take focus in touch mode cannot be focused that way. Only the unfocus path reports
     * onTextInputComplete, after the keyboard is hidden and focus is cleared.
     */
    private void setInputEditFocused(boolean isFocused) {
        if(isFocused) {
            mEdit.setFocusableInTouchMode(true);
            mEdit.requestFocus();
            ViewInflater.showSoftInput(mEdit);
        } else {
            mEdit.setFocusableInTouchMode(false);
            ViewInflater.hideSoftInput(mEdit);
            mEdit.clearFocus();
        }
        if (!isFocused && mOnInputStateListener != null) {
            mOnInputStateListener.onTextInputComplete(mEdit.getText().toString());
        }
    }

    /**
     * Reflects only whether this view is visible, not whether the field has focus.
     */
    public boolean isEditing() {
        if(getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    public void setEdit(boolean isEdit) {
        setInputEditFocused(isEdit);
    }

    public void setEditTextString(String string) {
        mEdit.setText(string);
    }

    public String getEditTextString() {
        return editTextStr;
    }

    public void setSendButtonVisibility(boolean isVisible) {
        mSend.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * x is the field's x plus 5; y is this view's y plus the field's parent y plus 10. For
     * example, a field x of 40 gives 45, and y 600 with a parent y of 8 gives 618.
     */
    public float[] getLocation() {
        float[] loc = new float[2];
        //y为本控件的y加上编辑框父布局的y
        ArrayUtils2.setFloat(loc, 0, mEdit.getX() + 5);
        ArrayUtils2.setFloat(loc, 1, getY() + ((ViewGroup) mEdit.getParent()).getY() + 10);
        return loc;
    }
}
