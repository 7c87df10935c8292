package com.draviria.krouter;

import com.duowan.kiwi.push.fakepush.PushTransparentActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * Registers the push module's page routes, each mapping a route URL to the activity class that
 * serves it.
 */
public class PushPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String,Class> map){
        // pushDebugSetting (push.debug.PushDebugSettingActivity) returns here when the push debug page exists.
        map.put("kiwi://push/pushTransparent",PushTransparentActivity.class);
    }
}
