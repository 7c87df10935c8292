package com.draviria.krouter;

import com.dallevex.pitaya.home.MessageFragment;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * Maps the Pitaya conversation list route to MessageFragment.
 */
public class ImhomeClzRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> clsMap) {
      // The key name does not follow the class name, so callers must use this exact string.
      clsMap.put("kiwi://imhome/iMPitayaConversationList", MessageFragment.class);
    }
}
