/*
 * Registers a fresh DynamicDialogAction under the hybrid action key dynamic_dialog, which, like
 * half_screen, separates words with an underscore.
 */
package com.draviria.krouter;

import com.duowan.kiwi.dialog.DynamicDialogAction;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Hybrid$$commonbizHyActionRouterInitializer implements HyActionRouterInitializer {
    @Override
    public void init(Map<String, ActionHandler> actionHandlerMap) {
            actionHandlerMap.put("dynamic_dialog", new DynamicDialogAction());
    }
}
