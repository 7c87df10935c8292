/*
 * Registers one PublishMomentAction instance under the momentpublishpage action name in the
 * supplied handler map, created anew on each init call.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class PitayamomentHyActionRouterInitializer implements HyActionRouterInitializer {
	@Override
	public void init(Map<String, ActionHandler> map) {
		map.put("momentpublishpage", new com.dallevex.pitaya.moment.action.PublishMomentAction());
	}

}
