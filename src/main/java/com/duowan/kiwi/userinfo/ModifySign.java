/*
 * Screen for editing the signed-in user's signature, limited to 40 characters. onCreate prefills
 * the field from the user info module and wires the action bar save button to mSaveListener. Save
 * checks the network and the length, returns RESULT_OK with a "modified" extra, sends the text to
 * updateMySignature and finishes. onResume focuses the field and shows the keyboard, and onDestroy
 * hides it.
 */
package com.duowan.kiwi.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.userinfo.R;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

import app.core.AppUtils3;
import app.core.CustomActionBarHelper;
import app.core.ViewInflater;
import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;

/**
 * Modify User's Sign Info.
 */
public class ModifySign extends KiwiBaseActivity {
    /**
     * The limit counts UTF-16 chars and is checked both while typing and on save; for example, 41
     * chars shows the too-long toast.
     */
    private static final int SIGN_MAX_LENGTH = 40;
    private EditText mEtSign;
    /**
     * Stops early when checkNetwork fails, and over-long text only shows a toast, so the screen
     * stays open for editing.
     */
    private View.OnClickListener mSaveListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!AppUtils3.checkNetwork()) {
                return;
            }

            int length = mEtSign.getText().toString() != null ? mEtSign.getText().toString().length() : 0;
            if (length > SIGN_MAX_LENGTH) {
                ToastUtil.show(R.string.too_long_sign);
                return;
            }
            // The result is set before finish() so the launching activity receives RESULT_OK with
            // modified=true; updateMySignature gets null as its second argument, so nothing here
            // waits for its outcome.
            Intent result = new Intent();
            result.putExtra("modified", true);
            setResult(Activity.RESULT_OK, result);
            ServiceCenter2.getService(IUserInfoModule.class).updateMySignature(mEtSign.getText().toString(), null);
            finish();
        }
    };

    /**
     * The login check runs at construction, before onCreate.
     */
    public ModifySign() {
        ServiceCenter2.getService(ILoginComponent.class).getLoginEnsureHelper().ensureLogin(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_sign);
        mEtSign = (EditText) findViewById(R.id.et_sign);
        CustomActionBarHelper.setupCustomActionBar(this, mSaveListener);
        mEtSign.setText(ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getSignature());
        // The watcher is added after the prefill on the line above, so loading the current
        // signature does not count as an edit.
        mEtSign.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit makes save clickable, but save only looks selected when the text fits
                // the limit; over-limit text repeats the toast on each change instead.
                findViewById(R.id.actionbar_save).setClickable(true);
                int length = s.toString() != null ? s.toString().length() : 0;
                if (length > SIGN_MAX_LENGTH) {
                    ToastUtil.show(R.string.too_long_sign);
                } else {
                    findViewById(R.id.actionbar_save).setSelected(true);
                }
            }
        });

        // Save starts unselected and unclickable, so it stays inactive until the first edit.
        findViewById(R.id.actionbar_cancel).setSelected(true);
        findViewById(R.id.actionbar_save).setSelected(false);
        findViewById(R.id.actionbar_save).setClickable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // focus the input and show the keyboard after a short delay
        BaseApp.runOnMainThreadDelayed(() -> focusInput(), 100);
    }

    private void focusInput() {
        mEtSign.setFocusable(true);
        mEtSign.requestFocus();
        mEtSign.setFocusableInTouchMode(true);
        ViewInflater.showKeyboard(mEtSign);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token to hide the soft keyboard shown by focusInput.
        imm.hideSoftInputFromWindow(mEtSign.getWindowToken(), 0);
    }

    private int getDisplayLength(CharSequence src) {
        int len = 0;

        for (int i = 0; i < src.length(); i++) {
            int code = Character.codePointAt(src, i);
            if (code >= 0 && code <= 255)
                len++;
            else
                len += 2;
        }
        return len;
    }

    /**
     * Runs the normal back press, which sets no result here, so the caller does not get the
     * modified extra.
     */
    public void onBackClick(View view) {
        super.onBackPressed();
    }

}
