/*
 * Puts one handler, a new LiveRoomPanelAction, into the hybrid action map under the all-lowercase
 * key liveroompanel when init is called.
 */
package com.draviria.krouter;

import com.duowan.pitaya.game.action.LiveRoomPanelAction;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Game$$pitayaHyActionRouterInitializer implements HyActionRouterInitializer {
    @Override
    public void init(Map<String, ActionHandler> actionHandlerMap) {
            actionHandlerMap.put("liveroompanel", new LiveRoomPanelAction());
    }
}
