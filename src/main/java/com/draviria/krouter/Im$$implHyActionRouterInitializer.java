/*
 * Registers ToAIImMessageAction as the hybrid action handler for aipartnerchat, building a new
 * instance each time init runs.
 */
package com.draviria.krouter;

import com.duowan.kiwi.im.action.ToAIImMessageAction;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Im$$implHyActionRouterInitializer implements HyActionRouterInitializer {
    @Override
    public void init(Map<String, ActionHandler> actionHandlerMap) {
            actionHandlerMap.put("aipartnerchat", new ToAIImMessageAction());
    }
}
