/*
 * Opens the login page for the "login" action only while the ILoginModule service reports no
 * logged-in user.
 */
package com.duowan.kiwi.springboard.impl.to.mytab;

import android.content.Context;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ServiceCenter2;

@RouterAction(desc = "登录界面", hyAction = "login")
public class LoginAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        boolean isLogin = ServiceCenter2.getService(ILoginModule.class).isLogin();
        if (!isLogin) {
            RouterHelper.login(context);
        } else {
            // When a user is already logged in, the request is ignored apart from this info log.
            KLog.info("try start login page, but already login");
        }

    }
}
