package com.draviria.krouter;

import com.dallevex.pitaya.im.impl.interact.ImPitayaInteractActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * impitaya 页面路由表
 */
public class ImpitayaPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> map) {
        // The casing in "imPitayaInteract" is part of the key, so lookups must match it exactly.
        map.put("kiwi://impitaya/imPitayaInteract", ImPitayaInteractActivity.class);
    }
}
