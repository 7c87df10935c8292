package com.draviria.krouter;

import com.duowan.kiwi.accompany.ui.AppealActivity;
import com.duowan.kiwi.accompany.ui.RefundActivity;
import com.duowan.kiwi.accompany.ui.SkillDetailActivity;
import com.duowan.kiwi.accompany.ui.SkillsActivity;
import com.duowan.kiwi.accompany.ui.UnionVouchersListActivity;
import com.duowan.kiwi.accompany.ui.order.AccompanyOrderDetailActivity;
import com.duowan.kiwi.accompany.ui.order.OrderToPayActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

public class AccompanyPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> clsMap) {
       // Map.put overwrites any earlier value for the same key, so if another initializer puts one
       // of these URIs into the same map, whichever runs last wins.
       clsMap.put("kiwi://accompany/boss_refund", RefundActivity.class);
       clsMap.put("kiwi://accompany/orderPay", OrderToPayActivity.class);
       clsMap.put("kiwi://accompany/appeal", AppealActivity.class);
       clsMap.put("kiwi://accompany/skill_detail", SkillDetailActivity.class);
       clsMap.put("kiwi://accompany/skill_list", SkillsActivity.class);
       clsMap.put("kiwi://accompany/orderDetail", AccompanyOrderDetailActivity.class);
       clsMap.put("kiwi://accompany/union_list", UnionVouchersListActivity.class);
    }
}
