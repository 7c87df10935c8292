/*
 * Contract for a dialog that collects a verification code and hands either the entered code or a
 * cancel to the listener set through setVerifyListener.
 */
package com.duowan.kiwi.tvscreen.api.view;

import android.view.Window;

public interface IVerifyDialog {

    void show();

    void dismiss();

    boolean isShowing();

    void setVerifyListener(IVerifyListener listener);

    interface IVerifyListener {
        void onConfirm(String code);

        void onCancel();
    }

    Window getWindow();
}
