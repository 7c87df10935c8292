/*
 * Adds two discovery route keys to the caller's map, each pointing at the page class to open.
 */
package com.draviria.krouter;

import com.duowan.kiwi.discovery.AllMatchesDetailActivity;
import com.duowan.kiwi.discovery.page.DiscoveryExt;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * discovery 页面路由表
 */
public class DiscoveryPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> map) {
        // Map.put overwrites any existing entry for the same key.
        map.put("kiwi://discovery/discoveryExt", DiscoveryExt.class);
        map.put("kiwi://discovery/allMatchesDetail", AllMatchesDetailActivity.class);
    }
}
