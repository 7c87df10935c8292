/*
 * Exposes the login helpers behind one service object: each getter hands out a helper that callers
 * use directly. The message-query helper is the process-wide singleton, so all callers share its
 * cached popup state. The ensure helper is built fresh on every call. The login module is looked
 * up in ServiceCenter2 on each call, and the UDB helper is created once and reused.
 */
package com.duowan.kiwi.base.login;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginMessageQueryHelper;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.api.IUdbNetHelper;
import com.duowan.kiwi.base.login.util.ILoginEnsureHelper;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.LoginEnsureHelper;
import app.core.ServiceCenter2;
import app.core.UdbSignHelper;

@Service
public class LoginComponent extends AbsXService implements ILoginComponent {
    /**
     * Stays null until the first getUdbNetHelper call and then holds the one UdbSignHelper that
     * later calls return.
     */
    public IUdbNetHelper mUdbHelper;

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public ILoginMessageQueryHelper getLoginMessageQueryHelper() {
        // Returns the shared singleton, so popup responses and flags cached by one caller are seen
        // by every other caller.
        return LoginMessageQueryHelper.getInstance();
    }

    @Override
    public ILoginEnsureHelper getLoginEnsureHelper() {
        // A new LoginEnsureHelper per call, so nothing is shared between callers.
        return new LoginEnsureHelper();
    }

    @Override
    public ILoginModule getLoginModule() {
        return ServiceCenter2.getService(ILoginModule.class);
    }

    @Override
    public IUdbNetHelper getUdbNetHelper() {
        // The check and assignment are not synchronized, so two threads calling at once can each
        // create a helper.
        if(mUdbHelper == null) {
            mUdbHelper = new UdbSignHelper();
        }

        return mUdbHelper;
    }
}
