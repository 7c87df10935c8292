/*
 * Ignores its context and parameters: it only logs and then sends a SlideLiveRoomEvent through
 * ArkUtils.send, leaving the handling to whichever receivers take that event.
 */
package com.duowan.kiwi.springboard.impl.to;

import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.springboard.api.SpringBoardEvent;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "slideliveroomtask")
public class SlideLiveRoomTaskAction implements ActionHandler {

    public static final String TAG = "SlideLiveRoomTaskAction";

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        KLog.info(TAG, "handle SlideLiveRoomTaskAction");
        ArkUtils.send(new SpringBoardEvent.SlideLiveRoomEvent());
    }
}
