/*
 * Adds one handler to the caller's action map, under a key distinct from live_liveshare, which the
 * setting-board initializer binds to its own share handler.
 */
package com.draviria.krouter;

import com.dallevex.live.share.hyaction.WXMiniProgramAction;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Sub$$shareHyActionRouterInitializer implements HyActionRouterInitializer {
    
    @Override
    public void init(Map<String, ActionHandler> map) {
        map.put("live_launchweixinminiprogram", new WXMiniProgramAction());
    }
}
