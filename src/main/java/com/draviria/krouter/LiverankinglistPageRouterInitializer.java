/*
 * Adds one entry to the supplied route map, binding the liverankinglist key, which ends in a
 * slash, to the ranking list activity.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class LiverankinglistPageRouterInitializer implements PageRouterInitializer {
	@Override
	public void init(Map<String, Class> map) {
			map.put("kiwi://liverankinglist/",com.duowan.kiwi.ranklist.rankinteraction.RankListActivity.class);
	}
}
