/*
 * Adds two personalpage route keys to the supplied map; personalPortrait and personalPage differ
 * only in suffix and map to separate activity classes.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class PersonalpagePageRouterInitializer implements PageRouterInitializer {
	@Override
	public void init(Map<String, Class> map) {
			map.put("kiwi://personalpage/personalPortrait",com.dallevex.pitaya.personalpage.impl.activity.PersonalPortraitActivity.class);
			map.put("kiwi://personalpage/personalPage",com.dallevex.pitaya.personalpage.impl.activity.PitayaPersonalActivity.class);
	}
}
