/*
 * Holds a verification code for an anonymous-login step whose execute does nothing and whose
 * continueNetBroken returns false; getContent gives a fixed label.
 */
package com.duowan.kiwi.base.login.udb.request.impl;

import com.duowan.kiwi.base.login.udb.request.IUdbAction;

@Deprecated
public class AnonymousLoginVerifyAction implements IUdbAction {

    public final String mCode;

    public AnonymousLoginVerifyAction(String code) {
        mCode = code;
    }

    @Override
    public boolean continueNetBroken() {
        return false;
    }

    @Override
    public void execute() {
    }

    public String getContent() {
        return "AnonymousLoginVerifyAction";
    }
}
