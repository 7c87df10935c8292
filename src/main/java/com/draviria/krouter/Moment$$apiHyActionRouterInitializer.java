/*
 * Fills the supplied action map with handler instances keyed by action name, creating each handler
 * once per init call, with two keys sharing one instance.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Moment$$apiHyActionRouterInitializer implements HyActionRouterInitializer {
	@Override
	public void init(Map<String, ActionHandler> map) {
		map.put("momentsvideotopic", new com.duowan.kiwi.action.TopicDetailAction());
		map.put("momentsvideokeyword", new com.duowan.kiwi.action.KeywordDetailAction());
		// One ToMomentAction object serves both moment and realmoment, so any state it keeps is
		// shared by the two keys.
		com.duowan.kiwi.action.ToMomentAction to_momentAction = new com.duowan.kiwi.action.ToMomentAction();
		map.put("moment",to_momentAction);
		map.put("realmoment",to_momentAction);
		map.put("comment", new com.duowan.kiwi.action.ToCommentAction());
		map.put("momentcomponent", new com.duowan.kiwi.action.MomentComponentAction());
		map.put("momentlottery", new com.duowan.kiwi.action.MomentLotteryAction());
		map.put("realcomment", new com.duowan.kiwi.action.RealCommentAction());
	}

}
