/*
 * Shows a chat input bar whose layout is picked from the screen orientation at construction, and
 * passes user actions to an OnInputStateCallback set from outside. The edit field starts out not
 * focusable by touch, so it only takes focus when requestEdit(true) is called; requestEdit(false)
 * drops focus, hides the keyboard and reports the current text. The send button is enabled only
 * while the field holds text: a text watcher updates it on each edit, and it is checked again
 * whenever focus is requested. A back key release before the IME, and window focus changes, also
 * go to the callback.
 */
package com.duowan.kiwi.inputbar.impl.view;

import android.content.Context;
import android.content.res.Configuration;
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

import com.duowan.kiwi.inputbar.api.view.IMiniAppInputBar;
import com.duowan.kiwi.inputbar.impl.R;
import com.dallevex.mtp.utils.FP;

import app.core.ViewInflater;

public class MiniAppInputBar extends FrameLayout implements IMiniAppInputBar {

    public EditText mEditText = null;
    public Button mSendButton = null;
    /**
     * Stays null until setOnInputStateCallback is called, so every use below checks it first.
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
        initView(context);
    }

    /**
     * Reads the orientation only when called, so turning the device later does not swap the
     * inflated layout.
     */
    public final void initView(Context context) {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            LayoutInflater.from(context).inflate(R.layout.property_item_app_input, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.property_item_app_input_landscape, this, true);
        }

        mEditText = findViewById(R.id.chat_text_edit);
        // Taps cannot focus the field or raise the keyboard until setInputEditFocused(true) turns
        // this back on.
        mEditText.setFocusableInTouchMode(false);
        mSendButton = findViewById(R.id.mini_app_send_tv);
        mSendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInputStateCallback != null) {
                    mInputStateCallback.onSendTextClicked();
                }
            }
        });
        // The keyboard's Done key sends only while the button is enabled, that is while text is
        // present. Done is consumed either way, and other actions return false so the default
        // handling runs.
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setInputEditFocused(boolean isFocused) {
        if (mEditText == null) {
            return;
        }
        if (isFocused) {
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
            // Syncs the button with whatever text is already in the field before the keyboard
            // appears.
            updateSendButtonState();
            ViewInflater.showSoftInput(mEditText);
        } else {
            mEditText.setFocusableInTouchMode(false);
            ViewInflater.hideSoftInput(mEditText);
            mEditText.clearFocus();
        }

        // The text is reported only when focus is dropped, and it may be an empty string.
        if (!isFocused) {
            if (mInputStateCallback != null) {
                String text = mEditText.getText().toString();
                mInputStateCallback.onTextInputComplete(text);
            }
        }
    }

    public final void updateSendButtonState() {
        if (mEditText != null) {
            String text = mEditText.getText().toString();
            if (!FP.empty(text)) {
                // Puts the cursor after the last character, for example position 3 for "abc".
                mEditText.setSelection(text.length());
                if (mSendButton != null) {
                    mSendButton.setEnabled(true);
                }
            } else {
                if (mSendButton != null) {
                    mSendButton.setEnabled(false);
                }
            }
        }
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only the release of the back key is offered to the callback. The press, or a release the
        // callback does not claim, goes to the normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_UP) {
            if (mInputStateCallback != null) {
                if (mInputStateCallback.onKeyBackClicked()) {
                        // return true makes event consumed.
                        return true;
                }
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (mInputStateCallback != null) {
            mInputStateCallback.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    public void requestEdit(boolean isFocused) {
        setInputEditFocused(isFocused);
    }

    @Override
    public void setOnInputStateCallback(@NonNull OnInputStateCallback callback) {
        mInputStateCallback = callback;
    }

    @Override
    public void setTextAndHint(String text, String hint) {
        // An empty hint or text leaves the current value in place, so this method cannot clear the
        // field. Setting non-empty text fires the watcher, which enables the send button.
        if (mEditText == null) {
            return;
        }
        if (!FP.empty(hint)) {
            mEditText.setHint(hint);
        }
        if (!FP.empty(text)) {
            mEditText.setText(text);
        }
    }
}
