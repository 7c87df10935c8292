package com.draviria.krouter;

import com.dallevex.pitaya.accompany.heartbeat.PitayaHeartbeatFragment;
import com.dallevex.pitaya.accompany.orderstatus.PitayaOrderStatusFragment;
import com.dallevex.pitaya.accompany.skill.card.ui.SkillScoreCardDialogFragment;
import com.dallevex.pitaya.accompany.skill.evaluate.PitayaEvaluateListFragment2;

import java.util.Map;

import app.core.PageRouterInitializer;

public class AccompanyPitayaClzRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> clsMap) {
      // The trailing 2 is part of the key, so a lookup for skill_evaluate without it finds nothing
      // here.
      clsMap.put("kiwi://accompanyPitaya/skill_evaluate2", PitayaEvaluateListFragment2.class);
      clsMap.put("kiwi://accompanyPitaya/skill_licence_dialog", SkillScoreCardDialogFragment.class);
      clsMap.put("kiwi://accompanyPitaya/orderStatus", PitayaOrderStatusFragment.class);
      clsMap.put("kiwi://accompanyPitaya/heartbeat", PitayaHeartbeatFragment.class);
    }
}
