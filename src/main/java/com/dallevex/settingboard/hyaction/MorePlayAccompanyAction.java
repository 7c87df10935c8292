package com.dallevex.settingboard.hyaction;

import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

/**
 * Routed by the hyAction key; the context and params are unused and the handler posts
 * itself on every call.
 */
@RouterAction(hyAction = "live_liveplayaccompany", desc = "陪玩派单")
public class MorePlayAccompanyAction implements ActionHandler {
    @Override
    public void doAction(Context activity, ActionParams actionParams) {
        ArkUtils.send(this);
    }
}
