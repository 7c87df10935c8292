/*
 * Routed by its hyAction key; ignores the context and params and posts itself via ArkUtils.send,
 * so a listener for this type does the work.
 */
package com.dallevex.settingboard.hyaction;

import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "live_livefriendmultipkstartend", desc = "开启团战")
public class MorePkStartEndAction implements ActionHandler {
    @Override
    public void doAction(Context activity, ActionParams actionParams) {
        ArkUtils.send(this);
    }
}
