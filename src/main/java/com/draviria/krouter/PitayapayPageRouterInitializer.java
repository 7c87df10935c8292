/*
 * Adds the pitayapay/pay route key to the supplied map, bound to the same PitayaPayActivity class
 * that the pay/pay key uses.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class PitayapayPageRouterInitializer implements PageRouterInitializer {
	@Override
	public void init(Map<String, Class> map) {
			map.put("kiwi://pitayapay/pay",com.duowan.kiwi.base.activity.PitayaPayActivity.class);
	}
}
