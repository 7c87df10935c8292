/*
 * Binds three mypitaya route keys (my, visitors and receiptDetail) to their target classes in the
 * supplied map; Map.put overwrites any key already present.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class MypitayaClzRouterInitializer implements PageRouterInitializer {
	@Override
	public void init(Map<String, Class> map) {
			map.put("kiwi://mypitaya/my",com.dallevex.pitaya.my.my.ui.PitayaMyFragment.class);
			map.put("kiwi://mypitaya/visitors",com.dallevex.pitaya.my.visitor.ui.PitayaMyVisitorFragment.class);
			map.put("kiwi://mypitaya/receiptDetail",com.dallevex.pitaya.my.bill.PitayaBillDetailFragment.class);
	}
}
