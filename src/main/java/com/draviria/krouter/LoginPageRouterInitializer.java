/*
 * Adds three login route keys to the supplied map, each bound to its own activity class; Map.put
 * overwrites any key already present.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class LoginPageRouterInitializer implements PageRouterInitializer {
	@Override
	public void init(Map<String, Class> map) {
			map.put("kiwi://login/transfer",com.duowan.kiwi.loginui.impl.activity.LoginTransferActivity.class);
			map.put("kiwi://login/area_pick",com.duowan.kiwi.loginui.impl.pages.MobileAreaPickActivity.class);
			map.put("kiwi://login/newLoginPage",com.duowan.kiwi.loginui.impl.activity.LoginActivity.class);
	}
}
