/*
 * Routed by the hyAction key; each call posts the handler object itself through ArkUtils.send,
 * with the context and params left unused.
 */
package com.dallevex.settingboard.hyaction;

import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "live_livebannersettings", desc = "弹幕设置")
public class MorePublicScreenAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams actionParams) {
        ArkUtils.send(this);
    }
}
