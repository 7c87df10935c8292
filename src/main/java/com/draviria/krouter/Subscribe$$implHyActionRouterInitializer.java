package com.draviria.krouter;

import com.duowan.biz.subscribe.impl.myfans.ToMyFansAction;
import com.duowan.biz.subscribe.impl.tab.SingleSubscribe;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

/**
 * Registers the subscribe module's actions. These keys have no "live_" prefix, unlike the live
 * modules.
 */
public class Subscribe$$implHyActionRouterInitializer implements HyActionRouterInitializer {
    
    @Override
    public void init(Map<String, ActionHandler> map) {
        map.put("kiwimyfans", new ToMyFansAction());
        // This uses the nested HyAction of SingleSubscribe. The page class itself is registered
        // separately as a page route.
        map.put("personalsubscribepage", new SingleSubscribe.HyAction());
    }
}
