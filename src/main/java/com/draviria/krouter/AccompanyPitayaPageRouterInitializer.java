package com.draviria.krouter;

import com.dallevex.pitaya.accompany.PitayaRefundActivity;
import com.dallevex.pitaya.accompany.heartbeat.PitayaExtendEditActivity;
import com.dallevex.pitaya.accompany.masterskill.ui.PitayaMasterSkillActivity;
import com.dallevex.pitaya.accompany.order.PitayaOrderDetailActivity;
import com.dallevex.pitaya.accompany.order.PitayaOrderToPayActivity;
import com.dallevex.pitaya.accompany.skill.detail.ui.PitayaSkillDetailActivity;
import com.dallevex.pitaya.accompany.skill.evaluate.PitayaEvaluateListActivity;
import com.dallevex.pitaya.accompany.voucher.PitayaVoucherListActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

public class AccompanyPitayaPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> clsMap) {
       clsMap.put("kiwi://accompanyPitaya/boss_refund", PitayaRefundActivity.class);
       clsMap.put("kiwi://accompanyPitaya/orderPay", PitayaOrderToPayActivity.class);
       clsMap.put("kiwi://accompanyPitaya/voucher_list", PitayaVoucherListActivity.class);
       clsMap.put("kiwi://accompanyPitaya/skill_detail", PitayaSkillDetailActivity.class);
       clsMap.put("kiwi://accompanyPitaya/skill_comment_list", PitayaEvaluateListActivity.class);
       // skill_list resolves to PitayaMasterSkillActivity here, whereas the same path under the
       // accompany host maps to SkillsActivity.
       clsMap.put("kiwi://accompanyPitaya/skill_list", PitayaMasterSkillActivity.class);
       clsMap.put("kiwi://accompanyPitaya/extend_edit", PitayaExtendEditActivity.class);
       // The path repeats the host's word as orderDetailPitaya, unlike accompany's orderDetail;
       // callers must use this exact string.
       clsMap.put("kiwi://accompanyPitaya/orderDetailPitaya", PitayaOrderDetailActivity.class);
    }
}
