package com.draviria.krouter;

import com.duowan.biz.subscribe.impl.myfans.MyFansNew;
import com.duowan.biz.subscribe.impl.mysubscribe.MySubscribe;
import com.duowan.biz.subscribe.impl.mysubscribe.MySubscribeNotifySettingActivity;
import com.duowan.biz.subscribe.impl.search.SubscribeSearchActivity;
import com.duowan.biz.subscribe.impl.tab.SingleSubscribe;
import com.duowan.biz.subscribe.impl.tab.subscribedetail.MomentDetailActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

public class SubscribePageRouterInitializer implements PageRouterInitializer {
    
    @Override
    public void init(Map<String, Class> map) {
        map.put("kiwi://subscribe/myFansNew", MyFansNew.class);
        map.put("kiwi://subscribe/mySubscribeNotifySetting", MySubscribeNotifySettingActivity.class);
        map.put("kiwi://subscribe/mySubscribe", MySubscribe.class);
        map.put("kiwi://subscribe/subscribe_search", SubscribeSearchActivity.class);
        map.put("kiwi://subscribe/moment_detail", MomentDetailActivity.class);
        // SingleSubscribe is bound here as a page class, while its nested HyAction is registered
        // separately as an action handler.
        map.put("kiwi://subscribe/singleSubscribe", SingleSubscribe.class);
    }
}
