/*
 * A chat-style input bar: an edit box and a send button inflated from a layout, with the button
 * enabled only while the box holds text. Focus is driven from outside through requestEdit. Gaining
 * focus makes the box touch-focusable, focuses it and shows the keyboard. Losing focus undoes that
 * and reports the current text through onTextInputComplete. Send clicks, the keyboard Done action,
 * window focus changes and the back key, caught before the IME, all reach the single callback
 * given to setOnInputStateCallback.
 */
package com.dallevex.live.rn.ui.inputbar;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.ViewInflater;
import com.dallevex.live.rn.R;
import com.dallevex.mtp.utils.FP;

public class MiniAppInputBar extends FrameLayout implements IMiniAppInputBar {

    public EditText    mEditText   = null;
    public Button      mSendButton = null;

    /**
     * Null until setOnInputStateCallback is called, and every use checks for null, so events
     * before then are dropped.
     */
    public OnInputStateCallback mInputStateCallback = null;

    public MiniAppInputBar(@NonNull Context context) {
        this(context, null);
    }

    public MiniAppInputBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiniAppInputBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hyrn_live_broadcast_chat_layout, this, true);

        mEditText = findViewById(R.id.et_live_broadcast_chat_input_content);
        // Starts without touch focusability, so a tap does not focus the box;
        // setInputEditFocused(true) turns it on.
        mEditText.setFocusableInTouchMode(false);

        mSendButton = findViewById(R.id.btn_live_broadcast_chat_send);
        mSendButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mInputStateCallback) {
                    mInputStateCallback.onSendTextClicked();
                }
            }
        });

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done action on the keyboard is routed through the send button, so it
                // triggers the same callback, and only while the button is enabled.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (mSendButton != null && mSendButton.isEnabled()) {
                        mSendButton.performClick();
                    }
                    return true;
                }
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While FP.empty reports the text empty the button is disabled, which also stops
                // the Done action from sending.
                if (FP.empty(s.toString())) {
                    if (mSendButton != null) {
                        mSendButton.setEnabled(false);
                    }
                } else {
                    if (mSendButton != null) {
                        mSendButton.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 更新发送按钮状态.
     */
    public final void updateSendButtonState() {
        if (mEditText == null) return;
        String editStr = mEditText.getText().toString();
        // Applies the same enable rule as the text watcher, on demand. With text present it also
        // moves the cursor to the end: for "abc" the selection is set to 3.
        if (!FP.empty(editStr)) {
            mEditText.setSelection(editStr.length());
            if (mSendButton != null) {
                mSendButton.setEnabled(true);
            }
        } else {
            if (mSendButton != null) {
                mSendButton.setEnabled(false);
            }
        }
    }

    private void setInputEditFocused(boolean hasFocus) {
        if (mEditText == null) return;

        if (hasFocus) {
            // Touch focusability is enabled before requestFocus because, in touch mode,
            // requestFocus fails on a view that is not focusable in touch mode.
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
            // Refreshes the button and cursor for text set earlier through setTextAndHint.
            updateSendButtonState();
            ViewInflater.showKeyboard(mEditText);
        } else {
            mEditText.setFocusableInTouchMode(false);
            ViewInflater.hideKeyboard(mEditText);
            mEditText.clearFocus();
        }

        //键盘隐藏
        if (!hasFocus && mInputStateCallback != null) {
            String inputComplete = mEditText.getText().toString();
            mInputStateCallback.onTextInputComplete(inputComplete);
        }
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only the ACTION_UP of BACK goes to the callback. If the callback returns true the event
        // stops here before the IME sees it; otherwise normal handling follows.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (mInputStateCallback != null && mInputStateCallback.onKeyBackClicked()) {
                return true;
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (null != mInputStateCallback) {
            mInputStateCallback.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    public void requestEdit(boolean isFocus) {
        setInputEditFocused(isFocus);
    }

    @Override
    public void setOnInputStateCallback(@NonNull OnInputStateCallback callback) {
        mInputStateCallback = callback;
    }

    @Override
    public void setTextAndHint(String text, String hint) {
        if (mEditText != null) {
            // Null or empty hint and text are ignored, so the hint and text already shown stay.
            if (!FP.empty(hint)) {
                mEditText.setHint(hint);
            }

            if (!FP.empty(text)) {
                mEditText.setText(text);
            }
        }
    }
}
