/*
 * Adds two matchcommunity routes to the caller's map, one for the single community page and one
 * for the publisher page.
 */
package com.draviria.krouter;

import com.duowan.kiwi.matchcommunity.impl.activity.MatchCommunityActivity;
import com.duowan.kiwi.matchcommunity.impl.activity.MatchCommunityPublisherActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * matchcommunity 页面路由表
 */
public class MatchcommunityPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> map) {
        // The keys are distinct, so both entries survive together.
        map.put("kiwi://matchcommunity/single", MatchCommunityActivity.class);
        map.put("kiwi://matchcommunity/publisher", MatchCommunityPublisherActivity.class);
    }
}
