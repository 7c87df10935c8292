package com.draviria.krouter;

import com.duowan.kiwi.liveroom.ChannelPage;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * host 页面路由表
 */
public class HostPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> map) {
        // The path "live" maps to ChannelPage, so callers must use this exact URI.
        map.put("kiwi://host/live", ChannelPage.class);
    }
}
