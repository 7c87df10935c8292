package com.draviria.krouter;

import com.duowan.kiwi.push.debug.PushDebugSettingActivity;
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
        map.put("kiwi://push/pushDebugSetting",PushDebugSettingActivity.class);
        map.put("kiwi://push/pushTransparent",PushTransparentActivity.class);
    }
}
