/*
 * Adds the preview/previews route key to the supplied map, bound to the moment preview activity
 * class.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class PreviewPageRouterInitializer implements PageRouterInitializer {
	@Override
	public void init(Map<String, Class> map) {
			map.put("kiwi://preview/previews",com.guoxiaoxing.phoenix.picker.ui.PreviewMomentActivity.class);
	}
}
