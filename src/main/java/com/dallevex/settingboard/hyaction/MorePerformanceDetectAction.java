package com.dallevex.settingboard.hyaction;

import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.PerformanceDetectEvent;

/**
 * Router entry; only posts a PerformanceDetectEvent for a subscriber to handle.
 */
@RouterAction(
        desc = "性能检测",
        hyAction = "live_liveperformtest"
)
public class MorePerformanceDetectAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams params) {
        ArkUtils.send(new PerformanceDetectEvent());
    }
}
