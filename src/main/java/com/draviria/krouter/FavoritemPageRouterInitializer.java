package com.draviria.krouter;

import com.duowan.kiwi.listactivity.favoritem.KeywordsChoiceActivity;

import java.util.Map;

import router.RouterInitializer;

/**
 * favoritem 页面路由表
 */
public class FavoritemPageRouterInitializer implements RouterInitializer {
    @Override
    public void initRoutes(Map<String, Class> map) {
        // The URI is matched as an exact string. Changing it breaks any caller still using the old
        // form.
        map.put("kiwi://favoritem/keywordsChoice", KeywordsChoiceActivity.class);
    }
}
