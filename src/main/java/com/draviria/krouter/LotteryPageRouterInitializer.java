/*
 * Adds the lottery/lotteryDetail route key to the supplied map, bound to the lottery detail
 * activity class.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class LotteryPageRouterInitializer implements PageRouterInitializer {
	@Override
	public void init(Map<String, Class> map) {
			map.put("kiwi://lottery/lotteryDetail",com.duowan.kiwi.lottery.impl.activity.LotteryDetailActivity.class);
	}
}
