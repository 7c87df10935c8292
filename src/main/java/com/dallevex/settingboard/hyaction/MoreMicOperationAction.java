/*
 * Handles the friend-microphone route by posting a new CommActionEvent.MicOperationAction, not
 * this handler. Subscribers must therefore listen for that event type; context and params are
 * ignored.
 */
package com.dallevex.settingboard.hyaction;

import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.dallevex.live.action.CommActionEvent;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(
        desc = "麦克风已开",
        hyAction = "live_livefriendmicphone"
)
public class MoreMicOperationAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams params) {
        ArkUtils.send(new CommActionEvent.MicOperationAction());
    }
}
