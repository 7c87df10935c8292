package com.draviria.krouter;

import com.dallevex.pitaya.im.impl.fragment.IMMessageListActivity;
import com.dallevex.pitaya.im.impl.interact.ImPitayaInteractActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * Pitaya IM activities live under the imbiz host, apart from the im routes.
 */
public class ImbizPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> clsMap) {
       // This key uses snake case, unlike the camel case key below.
       clsMap.put("kiwi://imbiz/im_message_list_activity", IMMessageListActivity.class);
       clsMap.put("kiwi://imbiz/imPitayaInteract", ImPitayaInteractActivity.class);
    }
}
