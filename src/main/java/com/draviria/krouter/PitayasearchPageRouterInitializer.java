/*
 * Adds two pitayasearch route keys, searchHome and searchList, to the supplied map, bound to the
 * search home and search list activity classes.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class PitayasearchPageRouterInitializer implements PageRouterInitializer {
	@Override
	public void init(Map<String, Class> map) {
			map.put("kiwi://pitayasearch/searchHome",com.dallevex.pitaya.search.PitayaSearchActivity.class);
			map.put("kiwi://pitayasearch/searchList",com.dallevex.pitaya.search.PitayaSearchListActivity.class);
	}
}
