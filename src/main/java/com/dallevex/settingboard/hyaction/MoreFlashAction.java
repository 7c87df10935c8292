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
        desc = "闪光灯打开",
        hyAction = "live_livetorch"
)
public class MoreFlashAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams params) {
        ArkUtils.send(this);
    }
}
