package com.draviria.krouter;

import com.duowan.kiwi.hybrid.activity.webview.huyaid.OakPropShopActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * Maps the prop shop web URI to OakPropShopActivity.
 */
public class WebPageRouterInitializer implements PageRouterInitializer {
    
    @Override
    public void init(Map<String, Class> map) {
        map.put("kiwi://web/prop_shop", OakPropShopActivity.class);
    }
}
