/*
 * Adds six moment route keys to the supplied map, each bound to an activity class for subscribe
 * picking, topics, lottery detail, drafts, and topic and keyword detail.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.PageRouterInitializer;

public class MomentPageRouterInitializer implements PageRouterInitializer {
	@Override
	public void init(Map<String, Class> map) {
			map.put("kiwi://moment/atSubscribe",com.duowan.kiwi.base.moment.activity.AtSubsctibeActivity.class);
			map.put("kiwi://moment/topic",com.duowan.kiwi.base.moment.activity.TopicActivity.class);
			map.put("kiwi://moment/lotteryDetail",com.duowan.kiwi.base.moment.activity.MomentLotteryDetailActivity.class);
			map.put("kiwi://moment/myMomentDraft",com.duowan.kiwi.base.moment.activity.DraftsActivity.class);
			// topic and topic_detail are separate keys bound to different activity classes.
			map.put("kiwi://moment/topic_detail",com.duowan.kiwi.base.moment.feed.topic.TopicDetailActivity.class);
			map.put("kiwi://moment/keyword_detail",com.duowan.kiwi.base.moment.feed.keyword.KeywordDetailActivity.class);
	}
}
