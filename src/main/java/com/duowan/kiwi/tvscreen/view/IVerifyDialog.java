/*
 * Wraps the verification-code input dialog: show, dismiss and query it, and report the entered
 * code or a cancel through IVerifyListener.
 */
package com.duowan.kiwi.tvscreen.view;

import android.view.Window;

/**
 * 输入验证码弹框接口
 */
public interface IVerifyDialog {
    boolean isShowing();

    Window getWindow();

    void dismiss();

    void show();

    void setVerifyListener(IVerifyListener listener);

    interface IVerifyListener {
        void onVerify(String code);

        void onCancel();
    }
}
