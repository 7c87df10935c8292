/*
 * Ties the login state to the owner's timeout: the Logining state starts it, and every other state
 * cancels it.
 */
package com.duowan.kiwi.base.login.monitor;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.base.login.event.EventLogin;

import app.core.LoginReport;

public class LoginStateBinder extends ViewBinder<LoginReport, EventLogin.LoginState> {

    /**
     * Timeouts go to this owner; the view passed to bindView is not used.
     */
    private final LoginReport owner;

    public LoginStateBinder(LoginReport owner) {
        this.owner = owner;
    }

    @Override
    public boolean bindView(LoginReport view, EventLogin.LoginState loginState) {
        if(loginState == EventLogin.LoginState.Logining){
            owner.startTimeout();
        }else{
            owner.cancelTimeout();
        }
        return false;
    }
}
