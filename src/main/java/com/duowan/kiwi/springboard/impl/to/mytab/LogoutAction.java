/*
 * Maps the "logout" action to RouterHelper.logout, which takes neither the context nor any
 * parameter, so both are ignored.
 */
package com.duowan.kiwi.springboard.impl.to.mytab;

import android.content.Context;

import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "logout", desc = "登出")
public class LogoutAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        RouterHelper.logout();
    }
}
