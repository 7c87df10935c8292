package com.draviria.krouter;

import com.dallevex.pitaya.debug.DebugModeActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * Registers the debug activities; a route works only while this initializer is run.
 */
public class DebugPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> clsMap) {
       clsMap.put("kiwi://debug/debugMode", DebugModeActivity.class);
       // debugSoftware (debug.DebugSoftwareSetting) returns here when that page joins the build.
    }
}
