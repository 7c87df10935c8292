/*
 * Adds three pitayamoment route keys (publisher, complex and singleFragment) to the supplied map,
 * each bound to an activity class.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class PitayamomentPageRouterInitializer implements PageRouterInitializer {
	@Override
	public void init(Map<String, Class> map) {
			map.put("kiwi://pitayamoment/publisher",com.dallevex.pitaya.moment.activity.PitayaPublisherActivity.class);
			map.put("kiwi://pitayamoment/complex",com.dallevex.pitaya.moment.complex.ComplexMomentActivity.class);
			map.put("kiwi://pitayamoment/singleFragment",com.dallevex.pitaya.moment.activity.SingleFragmentV4Activity.class);
	}
}
