/*
 * Adds the pitayasettings/setting route key to the supplied map, bound to the settings activity
 * class.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class PitayasettingsPageRouterInitializer implements PageRouterInitializer {
	@Override
	public void init(Map<String, Class> map) {
			map.put("kiwi://pitayasettings/setting",com.dallevex.pitaya.my.PlaySettingActivity.class);
	}
}
