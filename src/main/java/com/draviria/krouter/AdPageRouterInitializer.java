package com.draviria.krouter;

import com.duowan.kiwi.ad.page.ui.AdWithVideoActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * ad 页面路由表
 */
public class AdPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> map) {
        // The key must match the requested URI exactly, case included. A second put under this key
        // replaces the mapped class.
        map.put("kiwi://ad/HyadVideo", AdWithVideoActivity.class);
    }
}
