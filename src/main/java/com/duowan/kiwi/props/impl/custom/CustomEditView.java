/*
 * Shows an input panel with a character counter and with confirm, back and cancel paths, all
 * routed to one ICustomEditor.OnBtnClickListener. init inflates the layout and wires every
 * control. setText loads a string together with the slot index that confirm later sends back. show
 * and showFrom make the panel visible and raise the keyboard, and hide reverses that. Each text
 * change recomputes the counter through updateCount and setCount, which enable the confirm button
 * only for a non-zero count.
 */
package com.duowan.kiwi.props.impl.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.ChineseLengthFilter;
import app.core.ViewInflater;

public class CustomEditView extends FrameLayout {

    /**
     * Limit passed to ChineseLengthFilter and shown as the denominator of the counter, e.g.
     * "7/20".
     */
    public static final int MAX_INPUT = 20;
    public TextView mHintView;
    public EditText mInputView;
    public View mBtnConfirm;
    public ICustomEditor.OnBtnClickListener mOnBtnClickListener;
    /**
     * Index supplied by setText and sent back unchanged in onClickConfirm.
     */
    public int mPosition;
    public View mEditLayout;

    public CustomEditView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CustomEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        ViewInflater.inflate(context, R.layout.active_props_edit_layout, this);
        mHintView = findViewById(R.id.hint_view);
        mInputView = findViewById(R.id.actual_input_view);
        mInputView.setFilters(new InputFilter[]{new ChineseLengthFilter(MAX_INPUT)});
        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is the string length plus ChineseLengthFilter.countChinese of it; e.g.
                // a 5-character string for which countChinese returns 2 shows 7/20 and enables
                // confirm.
                if (s == null || s.length() == 0) {
                    updateCount(CustomEditView.this, 0);
                } else {
                    updateCount(CustomEditView.this, s.length() + ChineseLengthFilter.countChinese(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEditLayout = findViewById(R.id.edit_layout);
        // This empty listener makes the edit area consume its own taps, so they do not fall
        // through to the root listener below, which would cancel.
        mEditLayout.setOnClickListener(w -> {
        });
        findViewById(R.id.back_button).setOnClickListener(v -> {
            if (mOnBtnClickListener != null) {
                mOnBtnClickListener.onClickBack();
            }
        });
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(v -> {
            if (mOnBtnClickListener != null) {
                Editable text = mInputView.getText();
                // Sends the current text, or an empty string when getText is null, with the index
                // stored by setText.
                mOnBtnClickListener.onClickConfirm(text == null ? "" : text.toString(), mPosition);
            }
        });

        // Taps on the panel outside the edit area cancel the edit.
        setOnClickListener(v -> {
            if (mOnBtnClickListener != null) {
                mOnBtnClickListener.onClickCancel();
            }
        });
    }

    public String getText() {
        Editable text = mInputView.getText();
        return text == null ? "" : text.toString();
    }

    public static void updateCount(CustomEditView customEditView, int count) {
        customEditView.setCount(count);
    }

    public final void setCount(int count) {
        mHintView.setText(count + "/" + MAX_INPUT);
        mBtnConfirm.setEnabled(count > 0);
    }

    public void hide() {
        // Touch focusability is turned off before focus is cleared, so the field cannot take focus
        // again while the panel is gone; show turns it back on.
        mInputView.setFocusableInTouchMode(false);
        mInputView.clearFocus();
        ViewInflater.hideSoftInput(mInputView);
        setVisibility(GONE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mOnBtnClickListener != null) {
            mOnBtnClickListener.onClickCancel();
        }
    }

    public void setInputHint(String inputHint) {
        // A null or empty hint leaves the current hint in place.
        if (!TextUtils.isEmpty(inputHint)) {
            mInputView.setHint(inputHint);
        }
    }

    public void setOnBtnClickListener(ICustomEditor.OnBtnClickListener onBtnClickListener) {
        mOnBtnClickListener = onBtnClickListener;
    }

    public void setText(String text, int position) {
        // Setting the text also fires onTextChanged, which refreshes the counter; the explicit
        // enable below sets the confirm state from the same emptiness test.
        mInputView.setText(text);
        if (!TextUtils.isEmpty(text)) {
            // Puts the cursor after the last character.
            mInputView.setSelection(text.length());
            mBtnConfirm.setEnabled(true);
        } else {
            mBtnConfirm.setEnabled(false);
        }
        mPosition = position;
    }

    public void show() {
        setVisibility(VISIBLE);
        // Focus and the keyboard request are posted, so they run on a later message-loop pass
        // after the visibility change.
        post(() -> {
            mInputView.setFocusableInTouchMode(true);
            mInputView.requestFocus();
            ViewInflater.showSoftInput(mInputView);
        });
    }

    public void showFrom(int gravity) {
        // The cast requires the edit layout's parent to be a FrameLayout; the gravity chooses
        // which edge of this view the layout sits against.
        LayoutParams params = (LayoutParams) mEditLayout.getLayoutParams();
        params.gravity = gravity;
        mEditLayout.setLayoutParams(params);
        show();
    }
}
