package com.draviria.krouter;

import com.dallevex.pitaya.accompany.skilllist.PitayaSkillListFragment;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * Registers a fragment class, not an activity, so the page map is not limited to activities.
 */
public class SkillClzRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String,Class> map){
        map.put("kiwi://skill/PitayaSkillListFragment", PitayaSkillListFragment.class);
    }
}
