package com.duowan.kiwi.springboard.impl.to.live;

import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.springboard.api.action.PathGift;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionParams;
import app.core.ActionHandler;
import app.core.OpenHandDrawnPanelEvent;

@RouterAction(hyAction = "pathgift", desc = "打开手绘礼物面板")
public class OpenHandDrawnPanelAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams params) {
        // The gift id is wrapped in a OpenHandDrawnPanelEvent and posted on the ArkUtils event bus; this handler
        // opens nothing itself.
        OpenHandDrawnPanelEvent openHandDrawnPanelEvent = new OpenHandDrawnPanelEvent(params.getInt(new PathGift().gift_id));
        ArkUtils.send(openHandDrawnPanelEvent);
    }
}
