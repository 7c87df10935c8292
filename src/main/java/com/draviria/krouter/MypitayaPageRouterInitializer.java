/*
 * Adds four mypitaya route keys to the supplied map (license, mycontribution, pitayaFans and
 * pitayaSubscribe), each bound to its own activity class; String keys compare case-sensitively, so
 * the camel-cased suffixes must be requested exactly.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class MypitayaPageRouterInitializer implements PageRouterInitializer {
	@Override
	public void init(Map<String, Class> map) {
			map.put("kiwi://mypitaya/license",com.dallevex.pitaya.my.LicenseActivity.class);
			map.put("kiwi://mypitaya/mycontribution",com.dallevex.pitaya.my.MyContributionActivity.class);
			map.put("kiwi://mypitaya/pitayaFans",com.dallevex.pitaya.my.subscribe.ui.PitayaMyFansActivity.class);
			map.put("kiwi://mypitaya/pitayaSubscribe",com.dallevex.pitaya.my.subscribe.ui.PitayaMySubscribeActivity.class);
	}
}
