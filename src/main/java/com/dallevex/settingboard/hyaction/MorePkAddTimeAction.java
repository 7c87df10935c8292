package com.dallevex.settingboard.hyaction;

import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

/**
 * Routed by the hyAction key; the handler ignores the context and params and only posts itself,
 * so any listener for this action does the work.
 */
@RouterAction(hyAction = "live_livefriendmultipkaddtimes", desc = "团战加时")
public class MorePkAddTimeAction implements ActionHandler {
    @Override
    public void doAction(Context activity, ActionParams actionParams) {
        ArkUtils.send(this);
    }
}
