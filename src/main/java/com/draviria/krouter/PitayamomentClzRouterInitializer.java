/*
 * Adds the pitayamoment/commentDetail route key to the supplied map, bound to the comment detail
 * list class.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class PitayamomentClzRouterInitializer implements PageRouterInitializer {
	@Override
	public void init(Map<String, Class> map) {
			map.put("kiwi://pitayamoment/commentDetail",com.dallevex.pitaya.moment.comment.PitayaCommentDetailListFragment.class);
	}
}
