/*
 * Adds one entry to the supplied route map, binding the liveroom/live key to the channel page
 * class.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class LiveroomPageRouterInitializer implements PageRouterInitializer {
	@Override
	public void init(Map<String, Class> map) {
			map.put("kiwi://liveroom/live",com.duowan.kiwi.liveroom.ChannelPage.class);
	}
}
