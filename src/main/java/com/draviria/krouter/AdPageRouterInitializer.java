package com.draviria.krouter;

import com.duowan.kiwi.ad.page.ui.AdWithVideoActivity;

import java.util.Map;

import router.RouterInitializer;

/**
 * ad 页面路由表
 */
public class AdPageRouterInitializer implements RouterInitializer {
    @Override
    public void initRoutes(Map<String, Class> map) {
        // The key must match the requested URI exactly, case included. A second put under this key
        // replaces the mapped class.
        map.put("kiwi://ad/HyadVideo", AdWithVideoActivity.class);
    }
}
