/*
 * Registers two handler instances in the supplied action map, one for rechargeunlockgift and one
 * for giftvirtualimage, each built once per init call.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Props$$implHyActionRouterInitializer implements HyActionRouterInitializer {
	@Override
	public void init(Map<String, ActionHandler> map) {
		map.put("rechargeunlockgift", new com.duowan.kiwi.props.impl.action.RechargeUnlockGiftAction());
		map.put("giftvirtualimage", new com.duowan.kiwi.props.impl.imagepanel.ImagePanelAction());
	}

}
