/*
 * Puts a new JumpToTabAction into the hybrid action map under jumptotab; a repeated init call
 * replaces it with another instance.
 */
package com.draviria.krouter;

import com.dallevex.pitaya.home.router.JumpToTabAction;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Home$$pitaya$$implHyActionRouterInitializer implements HyActionRouterInitializer {
    @Override
    public void init(Map<String, ActionHandler> actionHandlerMap) {
            actionHandlerMap.put("jumptotab", new JumpToTabAction());
    }
}
