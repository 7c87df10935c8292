package com.dallevex.settingboard.hyaction;

import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

/**
 * Router entry; only posts itself for a subscriber to handle.
 */
@RouterAction(
        desc = "悬浮窗设置",
        hyAction = "live_livefloatwin"
)
public class MoreFloatWinAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams params) {
        ArkUtils.send(this);
    }
}
