/*
 * Registers a new DecorateCenterAction under the hybrid action key decoratecenter whenever init is
 * called, replacing any handler already stored there.
 */
package com.draviria.krouter;

import com.duowan.kiwi.inputbar.impl.hyaction.DecorateCenterAction;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Inputbar$$implHyActionRouterInitializer implements HyActionRouterInitializer {
    @Override
    public void init(Map<String, ActionHandler> actionHandlerMap) {
            actionHandlerMap.put("decoratecenter", new DecorateCenterAction());
    }
}
