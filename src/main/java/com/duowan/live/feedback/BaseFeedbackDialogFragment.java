package com.duowan.live.feedback;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dallevex.live.ui.CommonSupportDialogFragment;

import app.core.FeedbackOption;
import app.core.FeedbackSender;

/**
 * Feedback dialog driven by a FeedbackOption: the radio buttons pick the feedback type, the edit
 * box holds the text (its length shows in the counter), the contact input is appended, and submit
 * sends it through FeedbackSender and closes the dialog.
 */
public abstract class BaseFeedbackDialogFragment extends CommonSupportDialogFragment {

    public FeedbackOption mFeedbackOption;
    public EditText mEditText;
    public TextView mCountText;
    public EditText mContactInput;
    public Button mSubmitButton;
    public String mFeedbackType = "";

    public abstract FeedbackOption getFeedbackOption();

    public abstract void onBackPress();

    private FeedbackOption option() {
        if (mFeedbackOption == null) {
            mFeedbackOption = getFeedbackOption();
        }
        return mFeedbackOption;
    }

    @Override
    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    @Override
    public int portLayout() {
        return option().getLayoutId();
    }

    @Override
    public int landLayout() {
        return option().getLayoutId();
    }

    @Override
    public void initViews() {
        FeedbackOption option = option();
        mEditText = findViewById(option.getEditTextId());
        mCountText = findViewById(option.getCountTextId());
        mContactInput = findViewById(option.getContactInputId());
        mSubmitButton = findViewById(option.getSubmitButtonId());

        SparseIntArray radioInfo = option.getRadioInfo();
        for (int i = 0; i < radioInfo.size(); i++) {
            final int typeResId = radioInfo.valueAt(i);
            CompoundButton radio = findViewById(radioInfo.keyAt(i));
            if (radio == null) {
                continue;
            }
            radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mFeedbackType = getString(typeResId);
                    }
                }
            });
        }

        if (mEditText != null && mCountText != null) {
            mCountText.setText(String.valueOf(0));
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    mCountText.setText(String.valueOf(s.length()));
                }
            });
        }

        if (mSubmitButton != null) {
            if (option.getButtonTextColor() != 0) {
                mSubmitButton.setTextColor(ContextCompat.getColor(getContext(), option.getButtonTextColor()));
            }
            mSubmitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit();
                }
            });
        }

        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        onBackPress();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Nothing is sent while neither a type is picked nor text typed.
     */
    public void submit() {
        String content = mEditText != null ? mEditText.getText().toString().trim() : "";
        if (TextUtils.isEmpty(mFeedbackType) && TextUtils.isEmpty(content)) {
            return;
        }
        String contact = mContactInput != null ? mContactInput.getText().toString().trim() : "";
        if (!TextUtils.isEmpty(contact)) {
            content = content + " contact:" + contact;
        }
        FeedbackSender.sendFeedback(mFeedbackType, content);
        hide();
    }
}
