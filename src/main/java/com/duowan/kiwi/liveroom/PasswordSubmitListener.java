/*
 * Handles the Start button: it reads the digits from the fragment's fill-blank view, hashes them
 * with getEncryptPassword and, when the network is up, switches to loading and queries live info
 * with that hash, the result arriving in PasswordQueryCallback. Offline, only a toast is shown.
 */
package com.duowan.kiwi.liveroom;

import android.view.View;

import com.duowan.biz.util.ToastUtil;
import com.dallevex.mtp.utils.NetworkUtils;

public class PasswordSubmitListener implements View.OnClickListener {

    public final PasswordDialogFragment fragment;

    public PasswordSubmitListener(PasswordDialogFragment passwordDialogFragment) {
        this.fragment = passwordDialogFragment;
    }

    @Override
    public void onClick(View v) {
        String psw = this.fragment.mFillBlankView.getAllText();
        psw = this.fragment.getEncryptPassword(psw);
        if (NetworkUtils.isNetworkAvailable()) {
            this.fragment.setLoadingState(true);
            PasswordDialogFragment passwordDialogFragment = this.fragment;
            passwordDialogFragment.tryGetLivingInfo(passwordDialogFragment.mPresenterUid, psw, new PasswordQueryCallback(this, psw, v));
        } else {
            ToastUtil.showToastResId(2131824796);
        }

    }

}
