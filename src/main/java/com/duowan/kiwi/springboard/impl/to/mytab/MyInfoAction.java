/*
 * Opens the user profile screen through RouterHelper.userInfo for the "myinfo" action, passing the
 * context unchanged; no parameters are used.
 */
package com.duowan.kiwi.springboard.impl.to.mytab;

import android.content.Context;

import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "myinfo", desc = "我的信息设置界面")
public class MyInfoAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams actionParams) {
        // 进入用户资料界面.
        RouterHelper.userInfo(context);
    }
}
