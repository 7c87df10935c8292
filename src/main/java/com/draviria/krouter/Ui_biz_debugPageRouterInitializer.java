package com.draviria.krouter;

import com.duowan.biz.ui.DebugModeActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * Maps the debug mode URI to DebugModeActivity, under the "ui_biz_debug" host.
 */
public class Ui_biz_debugPageRouterInitializer implements PageRouterInitializer {
    
    @Override
    public void init(Map<String, Class> map) {
        map.put("kiwi://ui_biz_debug/debugMode", DebugModeActivity.class);
    }
}
