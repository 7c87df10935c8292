/*
 * Registers a router action for the hyAction key shown. When it is invoked, it ignores its context
 * and params and posts a MusicActionEvent.MicRemixAction through ArkUtils.send.
 */
package com.duowan.live.music.action;

import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(desc = "伴奏", hyAction = "live_livemicremix")
public class MicRemixAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams params) {
        ArkUtils.send(new MusicActionEvent.MicRemixAction());
    }
}
