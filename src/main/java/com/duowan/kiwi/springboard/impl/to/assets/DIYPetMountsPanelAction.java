/*
 * Handles "diypetmounts" by broadcasting an OpenDiyPetMountsPanelEvent through ArkUtils; no
 * parameter is read and the context goes unused.
 */
package com.duowan.kiwi.springboard.impl.to.assets;

import android.content.Context;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.OpenDiyPetMountsPanelEvent;

@RouterAction(hyAction = "diypetmounts", desc = "DI坐骑面板")
public class DIYPetMountsPanelAction implements ActionHandler {

    /**
     * Opening the panel is left to whatever receives the event; this method returns right after
     * sending it.
     */
    @Override
    public void doAction(@NonNull Context context, @NonNull ActionParams actionParams) {
        //不需要参数
        ArkUtils.send(new OpenDiyPetMountsPanelEvent());
    }
}
