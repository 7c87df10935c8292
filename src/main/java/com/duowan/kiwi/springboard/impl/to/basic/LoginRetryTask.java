/*
 * Runnable posted by AcceptNewUserInviteAction when the user is not logged in. When run, it
 * registers a LoginResultCallback holding itself and then opens the login page with the saved
 * context, so the invite request resumes after a successful login.
 */
package com.duowan.kiwi.springboard.impl.to.basic;

import android.content.Context;

import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.common.helper.RouterHelper;

import app.core.ServiceCenter2;

public class LoginRetryTask implements Runnable {

    final AcceptNewUserInviteAction action;
    final String inviteId;
    final Context context;

    public LoginRetryTask(AcceptNewUserInviteAction action, String inviteId, Context context) {
        this.action = action;
        this.inviteId = inviteId;
        this.context = context;
    }

    @Override
    public void run() {
        ServiceCenter2.getService(ILoginModule.class).registLoginCallback(new LoginResultCallback(this));
        RouterHelper.login(context);
    }

}
