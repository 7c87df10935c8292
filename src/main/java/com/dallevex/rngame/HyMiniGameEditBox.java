/*
 * Dialog that collects text for the game. Its field's typing, confirm and completion events each
 * read the app handle from the interface and queue a native call on the GL thread through that
 * interface. show configures the field, shows the dialog, opens the soft keyboard and focuses the
 * field; dismiss hides the field, removes its listeners, closes the keyboard and reports
 * completion before closing. close drops the interface first, so the dismissal that follows sends
 * nothing to the game.
 */
package com.dallevex.rngame;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.rngame.jni.JniHelper;

public class HyMiniGameEditBox extends Dialog {
    public GameEditText mEditText = null;

    /**
     * When false, a confirm from the button or the editor action also dismisses the dialog; it is
     * set again on each show.
     */
    public boolean mConfirmHold = true;

    public Context mContext = null;

    public GameEditTextInterface mGameEditTextInterface = null;

    /**
     * Bridge to the host view: getApp gives the native handle passed to every keyboard call, and
     * runOnGLThread queues those calls.
     */
    public interface GameEditTextInterface {
        long getApp();
        void runOnGLThread(Runnable r);
        void onShow();
        void onHide();
    }

    public class GameEditText {
        public final String TAG = "HyMiniGameEditBox";
        public EditText mEditText;
        public boolean mIsMultiLine = false;
        public TextWatcher mTextWatcher = null;

        public GameEditText(EditText editText) {
            mEditText = editText;
            mTextWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit sends the whole current text, not just the change, to the game.
                    onKeyboardInput(s.toString());
                }
            };
        };

        private void addListeners() {
            mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    // Editor actions confirm only in single-line mode; returning false leaves the
                    // default action handling in place.
                    if (!mIsMultiLine) {
                        onKeyboardConfirm(mEditText.getText().toString());
                        if (!mConfirmHold) {
                            HyMiniGameEditBox.this.dismiss();
                        }
                    }
                    return false;
                }
            });
            mEditText.addTextChangedListener(mTextWatcher);
        }

        private void removeListeners() {
            mEditText.setOnEditorActionListener(null);
            mEditText.removeTextChangedListener(mTextWatcher);
        }

        private void setInputType(String type, boolean isMultiLine) {
            // A null type fails here, and an unknown type is only logged and keeps the input type
            // set earlier; only the text type honors multi-line.
            if (type.contentEquals("text")) {
                if (isMultiLine) {
                    mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                } else {
                    mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            } else if (type.contentEquals("email")) {
                // Text class with the email address variation.
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else if (type.contentEquals("number")) {
                // Numbers accept a sign and a decimal point.
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else if (type.contentEquals("phone")) {
                mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
            } else if (type.contentEquals("password")) {
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                Log.e(TAG, "unknown input type " + type);
            }
        }

        public EditText getEditText() {
            return mEditText;
        }

        public String getText() {
            return mEditText.getText().toString();
        }

        public void hide() {
            mEditText.setVisibility(View.INVISIBLE);
            // Hiding detaches both listeners, so a hidden field sends no events to the game.
            removeListeners();
        }

        public void requestFocus() {
            mEditText.requestFocus();
        }

        public void show(String defaultText, int DEFAULT_MAX_LENGTH, boolean isMultiLine,
                         boolean confirmHold, String confirmType, String type) {

            // set data
            mIsMultiLine = isMultiLine;
            // The length filter also applies to the setText below, so a longer default text is cut
            // to the maximum.
            mEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(DEFAULT_MAX_LENGTH)});
            mEditText.setText(defaultText);
            // The cursor goes to the end of the text actually set: with maximum 5 and default
            // "abcdefgh", the field holds 5 characters and the selection is 5, not 8. defaultText
            // must not be null, since its length is read.
            if (mEditText.getText().length() >= defaultText.length()) {
                mEditText.setSelection(defaultText.length());
            } else {
                mEditText.setSelection(mEditText.getText().length());
            }
            setInputType(type, isMultiLine);
            mEditText.setVisibility(View.VISIBLE);
            // Listeners are attached last, so filling in the default text sends no input event.
            addListeners();

        }
    }


    public HyMiniGameEditBox(Context context, GameEditTextInterface destpit) {
        // The window asks for the soft keyboard to be visible and resizes to make room for it.
        super(context, R.style.GGEditTextDialog);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setCancelable(true);
        mContext = context;
        mGameEditTextInterface = destpit;
        setContentView(R.layout.custom_dialog_with_edittext);
        mEditText = new GameEditText((EditText)findViewById(R.id.edit_text));
        findViewById(R.id.send_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The send button reports completion either by dismissing, whose
                        // closeKeyboard sends it, or directly when the dialog is held open.
                        if (!mConfirmHold) {
                            HyMiniGameEditBox.this.dismiss();
                        } else {
                            onKeyboardComplete(mEditText.getText());
                        }
                    }
                }
        );
        findViewById(R.id.confirm_button).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onKeyboardConfirm(mEditText.getText().toString());
                        if (!mConfirmHold) {
                            HyMiniGameEditBox.this.dismiss();
                        }
                    }
                }
        );
    }

    private void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getEditText().getWindowToken(), 0);
        // Every dismissal goes through here, so completion is reported each time the dialog
        // closes, with the field's text at that moment.
        onKeyboardComplete(mEditText.getText().toString());
    }

    private void onKeyboardComplete(final String text) {
        if (mGameEditTextInterface != null) {
            // onHide runs at once on the calling thread, before the native call is queued.
            mGameEditTextInterface.onHide();
            // The app handle is read now, on the calling thread, and captured by the queued task.
            final long app = mGameEditTextInterface.getApp();
            mGameEditTextInterface.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    JniHelper.onKeyboardCompleteNative(app, text);
                }
            });
        }
    }

    private void onKeyboardConfirm(final String text) {
        if (mGameEditTextInterface != null) {
            final long app = mGameEditTextInterface.getApp();
            mGameEditTextInterface.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    JniHelper.onKeyboardConfirmNative(app, text);
                }
            });
        }
    }

    private void onKeyboardInput(final String text) {
        if (mGameEditTextInterface != null) {
            final long app = mGameEditTextInterface.getApp();
            mGameEditTextInterface.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    JniHelper.onKeyboardInputNative(app, text);
                }
            });
        }
    }

    private void openKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText.getEditText(), InputMethodManager.SHOW_IMPLICIT);
    }

    public void close() {
        // Dropping the interface first makes the dismissal's completion call a no-op.
        mGameEditTextInterface = null;
        dismiss();
    }

    @Override
    public void dismiss() {
        // Order matters: hide detaches the listeners before closeKeyboard reports the final text,
        // then the dialog itself closes.
        mEditText.hide();
        closeKeyboard();
        super.dismiss();
    }

    public void show(String defaultText, int DEFAULT_MAX_LENGTH, boolean isMultiLine,
                     boolean confirmHold, String confirmType, String type) {
        // Stored before the field is configured, so the confirm handlers see this show's setting.
        mConfirmHold = confirmHold;
        mEditText.show(defaultText, DEFAULT_MAX_LENGTH, isMultiLine, confirmHold, confirmType, type);
        show();
        openKeyboard();
        mEditText.requestFocus();
        if (mGameEditTextInterface != null) {
            mGameEditTextInterface.onShow();
        }
    }
}
