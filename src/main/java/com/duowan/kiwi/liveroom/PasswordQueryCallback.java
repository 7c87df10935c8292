/*
 * Receives the result of a password query started by PasswordSubmitListener, keeps the password
 * hash and the clicked view, and forwards success to PasswordVerifiedTask and failure to
 * PasswordErrorTask, both posted to the main thread because the fragment's views are touched
 * there.
 */
package com.duowan.kiwi.liveroom;

import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;

public class PasswordQueryCallback implements ILiveInfoModule.GetLivingInfoCallBack {
    public final String password;

    public final View view;

    public final PasswordSubmitListener submitListener;


    public PasswordQueryCallback (PasswordSubmitListener passwordSubmitListener, String myPassword, View myView) {
        submitListener = passwordSubmitListener;
        password = myPassword;
        view = myView;
    }

    @Override
    public void onSuccess(boolean isLocalData) {
        BaseApp.runOnMainThread(new PasswordVerifiedTask(this));
    }

    @Override
    public void onError(int errCode) {
        BaseApp.runOnMainThread(new PasswordErrorTask(this, errCode));
    }
}
