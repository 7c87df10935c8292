/*
 * Maps the "feedback" router action straight to RouterHelper.faqNew with the given context; no
 * parameters are read.
 */
package com.duowan.kiwi.springboard.impl.to.mytab;

import android.content.Context;

import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "feedback", desc = "帮助反馈主界面")
public class FeedBackAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        RouterHelper.faqNew(context);
    }
}
