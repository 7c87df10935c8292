package com.draviria.krouter;

import com.dallevex.pitaya.debug.DebugModeActivity;
import com.dallevex.pitaya.debug.DebugSoftwareSetting;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * Registers the debug activities; a route works only while this initializer is run.
 */
public class DebugPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> clsMap) {
       clsMap.put("kiwi://debug/debugMode", DebugModeActivity.class);
       // DebugSoftwareSetting is registered as a page class even though its name has no Activity
       // suffix.
       clsMap.put("kiwi://debug/debugSoftware", DebugSoftwareSetting.class);
    }
}
