/*
 * Binds seven pay route keys to their target classes in the supplied map, one put per key.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class PayClzRouterInitializer implements PageRouterInitializer {
	@Override
	public void init(Map<String, Class> map) {
			map.put("kiwi://pay/rechargeHuya",com.duowan.kiwi.base.fragment.RechargeHuyaFragment.class);
			map.put("kiwi://pay/rechargeSuccess",com.duowan.kiwi.base.fragment.RechargeSuccessFragment.class);
			// RenewNoble and OpenNoble begin with a capital letter while the other keys here do
			// not; String keys compare case-sensitively, so a lookup must use that exact case.
			map.put("kiwi://pay/RenewNoble",com.duowan.kiwi.base.fragment.RenewNobleFragment.class);
			map.put("kiwi://pay/exchange",com.duowan.kiwi.base.fragment.Exchange.class);
			map.put("kiwi://pay/firstRecharge",com.duowan.kiwi.base.fragment.FirstRechargeFragment.class);
			map.put("kiwi://pay/openGuard",com.duowan.kiwi.base.fragment.OpenGuardFragment.class);
			map.put("kiwi://pay/OpenNoble",com.duowan.kiwi.base.fragment.OpenNobleFragment.class);
	}
}
