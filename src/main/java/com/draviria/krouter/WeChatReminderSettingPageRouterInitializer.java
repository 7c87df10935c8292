package com.draviria.krouter;

import java.util.Map;

import ryxq.z67;

public class WeChatReminderSettingPageRouterInitializer implements z67 {
  @Override public void init(Map<String, Class> pageMap) {
            // Route key is case-sensitive and includes the trailing slash as written.
            pageMap.put("kiwi://WeChatReminderSetting/",com.duowan.kiwi.gamecenter.impl.wechatsetting.WeChatReminderSettingActivity.class); 
}

}
