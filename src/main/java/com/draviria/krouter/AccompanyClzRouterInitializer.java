package com.draviria.krouter;

import com.duowan.kiwi.accompany.skill.card.ui.FMScoreCardDialogFragment;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * Maps a route to a dialog fragment class instead of an activity, yet it shares the
 * PageRouterInitializer contract with the page maps.
 */
public class AccompanyClzRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> clsMap) {
      // The legacy key sits under the accompany scheme, while accompanyPitaya has its own
      // skill_licence_dialog route.
      clsMap.put("kiwi://accompany/skill_licence_legacy_dialog", FMScoreCardDialogFragment.class);
    }
}
