/*
 * Binds three pitayapay route keys to classes in the supplied map; the capitalized OpenNoble and
 * RenewNoble keys must be requested in that exact case.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class PitayapayClzRouterInitializer implements PageRouterInitializer {
	@Override
	public void init(Map<String, Class> map) {
			map.put("kiwi://pitayapay/OpenNoble",com.duowan.kiwi.base.fragment.PitayaOpenNobleFragment.class);
			map.put("kiwi://pitayapay/openGuard",com.duowan.kiwi.base.fragment.PitayaOpenGuardFragment.class);
			map.put("kiwi://pitayapay/RenewNoble",com.duowan.kiwi.base.fragment.PitayaRenewNobleFragment.class);
	}
}
