/*
 * Adds the personal page route and the portrait page route to the caller's map.
 */
package com.draviria.krouter;

import com.dallevex.pitaya.personalpage.impl.activity.PersonalPortraitActivity;
import com.dallevex.pitaya.personalpage.impl.activity.PitayaPersonalActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * personalpage_pitaya 页面路由表
 */
public class Personalpage_pitayaPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> map) {
        map.put("kiwi://personalpage_pitaya/pitayaPersonal", PitayaPersonalActivity.class);
        // The portrait key starts with the personal key, yet map lookup needs an exact match, so
        // the two stay distinct.
        map.put("kiwi://personalpage_pitaya/pitayaPersonalportrait", PersonalPortraitActivity.class);
    }
}
