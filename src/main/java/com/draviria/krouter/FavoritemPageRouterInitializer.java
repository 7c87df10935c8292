package com.draviria.krouter;

import com.duowan.kiwi.listactivity.favoritem.KeywordsChoiceActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * favoritem 页面路由表
 */
public class FavoritemPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> map) {
        // A duplicate key would be overwritten.
        map.put("kiwi://favoritem/keywordsChoice", KeywordsChoiceActivity.class);
    }
}
