/*
 * Runs on the main thread after a failed password query: it ends the loading state so the blanks
 * come back, then shows one of two toasts chosen by the error code.
 */
package com.duowan.kiwi.liveroom;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;

public class PasswordErrorTask implements Runnable {
    public final PasswordQueryCallback queryCallback;
    public final int errorCode;

    public PasswordErrorTask(PasswordQueryCallback callback, int error) {
        queryCallback = callback;
        errorCode = error;
    }

    @Override
    public void run() {
        KLog.warn(PasswordDialogFragment.TAG, "onError!");
        queryCallback.submitListener.fragment.setLoadingState(false);
        // 905: the server rejected the password
        if (errorCode == 905) {
            ToastUtil.showToastResId(2131825444);
        } else {
            ToastUtil.showToastResId(2131824796);
        }
    }
}
