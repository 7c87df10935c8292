package com.duowan.kiwi.teenager.impl.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.core.ViewInflater;

/**
 * Numeric password input of the teenager pages: each change is reported, and once
 * PASSWORD_LENGTH digits are typed the whole password is.
 */
public class PasswordView extends EditText {

    public interface PasswordListener {
        void onPasswordComplete(String psd);

        void onPasswordChange(String rawPsd);
    }

    public static final int PASSWORD_LENGTH = 4;

    public PasswordListener mListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener == null) {
                    return;
                }
                String psd = s.toString();
                mListener.onPasswordChange(psd);
                if (psd.length() == PASSWORD_LENGTH) {
                    mListener.onPasswordComplete(psd);
                }
            }
        });
    }

    public void setPasswordListener(PasswordListener listener) {
        mListener = listener;
    }

    public void clear() {
        setText("");
    }

    public void showKeyBoard() {
        ViewInflater.showKeyboard(this);
    }
}
