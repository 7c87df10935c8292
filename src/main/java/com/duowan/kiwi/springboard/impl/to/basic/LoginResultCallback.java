/*
 * Login listener used by LoginRetryTask. A successful login resends the invite request with the
 * task's handler and invite id, a failure is only logged, and a cancel does nothing.
 */
package com.duowan.kiwi.springboard.impl.to.basic;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginResultCallback;

public class LoginResultCallback implements ILoginResultCallback {

    private final LoginRetryTask loginRetryTask;

    public LoginResultCallback(LoginRetryTask task) {
        this.loginRetryTask = task;
    }

    @Override
    public void onFail(String why) {
        KLog.error(AcceptNewUserInviteAction.TAG, "request invite rsp fail, caused by login fail");
    }

    @Override
    public void onSuccess() {
        this.loginRetryTask.action.requestNewUserInviteJce(this.loginRetryTask.inviteId);
    }

    @Override
    public void onCancel() {
    }

}
