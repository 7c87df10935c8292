/*
 * Registers five heart room hybrid action handlers, two of them HyAction classes nested in
 * activities, creating each handler afresh on every init call.
 */
package com.draviria.krouter;

import com.duowan.kiwi.heartroom.impl.HeartRoomActivity;
import com.duowan.kiwi.heartroom.impl.Return2HeartRoomActivity;
import com.duowan.kiwi.heartroom.impl.hyaction.HeartRoomInviteAction;
import com.duowan.kiwi.heartroom.impl.hyaction.HeartRoomMatch2Action;
import com.duowan.kiwi.heartroom.impl.hyaction.HeartRoomMatchAction;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Heartroom$$implHyActionRouterInitializer implements HyActionRouterInitializer {
    @Override
    public void init(Map<String, ActionHandler> actionHandlerMap) {
            // HeartRoomMatch2Action goes here while privatecallmatch below gets
            // HeartRoomMatchAction, so the two match keys reach different classes.
            actionHandlerMap.put("heartroommatch", new HeartRoomMatch2Action());
            actionHandlerMap.put("privatecallhome", new HeartRoomActivity.HyAction());
            actionHandlerMap.put("privatecallinvitewindow", new HeartRoomInviteAction());
            // This key alone among the five keeps camel case.
            actionHandlerMap.put("return2HeartRoomActivity", new Return2HeartRoomActivity.HyAction());
            actionHandlerMap.put("privatecallmatch", new HeartRoomMatchAction());
    }
}
