/*
 * Registers a fresh ToVideoPageAction under multimediaplayerpage, a key without the live_ prefix,
 * kept apart from the page path map.
 */
package com.draviria.krouter;

import com.dallevex.pitaya.videopage.hyaction.ToVideoPageAction;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Videopage$$pitayaHyActionRouterInitializer implements HyActionRouterInitializer {
    
    @Override
    public void init(Map<String, ActionHandler> map) {
        map.put("multimediaplayerpage", new ToVideoPageAction());
    }
}
