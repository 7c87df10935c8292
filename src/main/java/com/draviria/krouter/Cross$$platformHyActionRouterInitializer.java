/*
 * Registers a single hybrid action handler, a fresh OakWebFragmentAction built on each init call,
 * under the key half_screen.
 */
package com.draviria.krouter;

import com.duowan.kiwi.livecommonbiz.hybrid.fragment.OakWebFragmentAction;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Cross$$platformHyActionRouterInitializer implements HyActionRouterInitializer {
    @Override
    public void init(Map<String, ActionHandler> actionHandlerMap) {
            actionHandlerMap.put("half_screen", new OakWebFragmentAction());
    }
}
