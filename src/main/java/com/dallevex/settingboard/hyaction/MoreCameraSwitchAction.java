/*
 * Handles the camera-flip route through ArkUtils.send. The context and params go unused, so a
 * subscriber receives nothing but this handler object.
 */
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
        desc = "摄像头翻转",
        hyAction = "live_liveswitchcamera"
)
public class MoreCameraSwitchAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams params) {
        ArkUtils.send(this);
    }
}
