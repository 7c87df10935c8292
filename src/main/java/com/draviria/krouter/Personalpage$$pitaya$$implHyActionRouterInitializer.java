/*
 * Registers a single PersonalPageAction instance under the personalpage action name in the
 * supplied handler map.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Personalpage$$pitaya$$implHyActionRouterInitializer implements HyActionRouterInitializer {
	@Override
	public void init(Map<String, ActionHandler> map) {
		map.put("personalpage", new com.dallevex.pitaya.personalpage.impl.action.PersonalPageAction());
	}

}
