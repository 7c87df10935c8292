/*
 * Registers four live_ action handlers from the voice chat SDK, each a new instance bound to its
 * own key in the caller's map.
 */
package com.draviria.krouter;

import com.dallevex.live.sdk.voicechat.action.LiveLinkInteractAction;
import com.dallevex.live.sdk.voicechat.action.LiveLinkMicAction;
import com.dallevex.live.sdk.voicechat.action.LiveMiniAppAction;
import com.dallevex.live.sdk.voicechat.action.LivePKAction;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Voice$$chat$$sdkHyActionRouterInitializer implements HyActionRouterInitializer {
    
    @Override
    public void init(Map<String, ActionHandler> map) {
        map.put("live_livepk", new LivePKAction());
        // The key live_liveinteractivegame maps to LiveLinkInteractAction, so key and class names
        // diverge, and lookups depend only on the key string.
        map.put("live_liveinteractivegame", new LiveLinkInteractAction());
        map.put("live_livelinkmic", new LiveLinkMicAction());
        map.put("live_liveminiapp", new LiveMiniAppAction());
    }
}
