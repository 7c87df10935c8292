package com.draviria.krouter;

import com.dallevex.pitaya.accompany.skill.detail.ui.PitayaSkillDetailActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * pitaya_accompany 页面路由表
 */
public class Pitaya_accompanyPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> map) {
        // Lookups need this exact string, underscores included.
        map.put("kiwi://pitaya_accompany/skill_detail", PitayaSkillDetailActivity.class);
    }
}
