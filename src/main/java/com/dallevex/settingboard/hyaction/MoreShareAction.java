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
@RouterAction(hyAction = "live_liveshare", desc = "分享直播")
public class MoreShareAction implements ActionHandler {
    @Override
    public void doAction(Context activity, ActionParams actionParams) {
        ArkUtils.send(this);
    }
}
