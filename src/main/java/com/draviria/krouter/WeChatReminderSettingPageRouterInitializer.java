/*
 * Adds one route mapping a fixed string to WeChatReminderSettingActivity in the caller's map; any
 * earlier entry for that key is replaced.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class WeChatReminderSettingPageRouterInitializer implements PageRouterInitializer {
  @Override public void init(Map<String, Class> pageMap) {
            pageMap.put("kiwi://WeChatReminderSetting/",com.duowan.kiwi.gamecenter.impl.wechatsetting.WeChatReminderSettingActivity.class); 
}

}
