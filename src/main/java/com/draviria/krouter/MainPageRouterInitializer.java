/*
 * Adds the main/homepage route key to the supplied map, bound to the home page class.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class MainPageRouterInitializer implements PageRouterInitializer {
	@Override
	public void init(Map<String, Class> map) {
			map.put("kiwi://main/homepage",com.dallevex.pitaya.home.PitayaHomePage.class);
	}
}
