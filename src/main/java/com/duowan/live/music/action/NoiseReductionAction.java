/*
 * Registers a router action for the hyAction key shown. When it is invoked, it ignores its context
 * and params and broadcasts a MusicActionEvent.NoiseReductionAction event through ArkUtils.send.
 */
package com.duowan.live.music.action;

import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(desc = "降噪已关", hyAction = "live_livenoisereduction")
public class NoiseReductionAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams params) {
        ArkUtils.send(new MusicActionEvent.NoiseReductionAction());
    }

}
