/*
 * Registers a new LotteryAdAction instance under the action name lotteryad in the caller's map,
 * replacing any handler already held there.
 */
package com.draviria.krouter;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Treasurebox$$implHyActionRouterInitializer implements HyActionRouterInitializer {
  @Override public void init(Map<String, ActionHandler> actionMap) {
            actionMap.put("lotteryad", new com.duowan.kiwi.treasurebox.impl.action.LotteryAdAction()); 
}

}
