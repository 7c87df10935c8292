/*
 * Opens the interactive message screen for the "interactivemessage" action, giving
 * RouterHelper.imInteract the long found under the key named by InteractiveMessage's key_suid
 * field.
 */
package com.duowan.kiwi.springboard.impl.to.mytab;

import android.content.Context;

import com.duowan.HYAction.InteractiveMessage;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

/**
 * 跳转互动消息Action
 */
@RouterAction(hyAction = "interactivemessage")
public class InteractiveMessageAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        RouterHelper.imInteract(context, actionParams.getLong(new InteractiveMessage().key_suid));
    }
}
