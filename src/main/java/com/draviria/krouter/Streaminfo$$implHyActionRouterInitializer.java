/*
 * Registers one action handler in the shared action map, binding the key "openhdrmode" to a new
 * OpenHDRModeAction instance.
 */
package com.draviria.krouter;

import com.duowan.kiwi.live.hyaction.OpenHDRModeAction;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Streaminfo$$implHyActionRouterInitializer implements HyActionRouterInitializer {
    @Override
    public void init(Map<String,ActionHandler> map){
        map.put("openhdrmode", new OpenHDRModeAction());
    }
}
