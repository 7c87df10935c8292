/*
 * Registers a router action for the hyAction key shown. When it is invoked, it ignores its
 * arguments and posts a MusicActionEvent.MusicChangeAction through ArkUtils.send for subscribers
 * to handle.
 */
package com.duowan.live.music.action;

import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(desc = "变声器", hyAction = "live_livemusicchange")
public class MusicChangeAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams params) {
        ArkUtils.send(new MusicActionEvent.MusicChangeAction());
    }

}
