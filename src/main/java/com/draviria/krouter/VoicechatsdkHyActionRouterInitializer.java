/*
 * Registers VoiceChatSdkGotoLiveAction under the unprefixed key openlive, an entry separate from
 * the voice chat SDK's live_ keys.
 */
package com.draviria.krouter;

import com.duowan.kiwi.voicechatsdk.VoiceChatSdkGotoLiveAction;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class VoicechatsdkHyActionRouterInitializer implements HyActionRouterInitializer {
    
    @Override
    public void init(Map<String, ActionHandler> map) {
        map.put("openlive", new VoiceChatSdkGotoLiveAction());
    }
}
