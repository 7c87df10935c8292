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
        desc = "广告时刻",
        hyAction = "live_liveadaction"
)
public class MoreCameraParamAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams params) {
        ArkUtils.send(this);
    }
}
