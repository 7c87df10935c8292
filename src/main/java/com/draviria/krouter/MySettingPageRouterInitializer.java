/*
 * Adds the mySetting/notice_setting route key to the supplied map, bound to the message settings
 * activity.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class MySettingPageRouterInitializer implements PageRouterInitializer {
	@Override
	public void init(Map<String, Class> map) {
			map.put("kiwi://mySetting/notice_setting",com.dallevex.pitaya.my.PitayaSettingMsgActivity.class);
	}
}
