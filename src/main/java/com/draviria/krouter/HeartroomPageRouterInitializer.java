package com.draviria.krouter;

import com.duowan.kiwi.heartroom.impl.HeartRoomActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * Registers the heart room activity as a page.
 */
public class HeartroomPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> clsMap) {
       // The same class is also reachable through the privatecallhome action.
       clsMap.put("kiwi://heartroom/activity", HeartRoomActivity.class);
    }
}
