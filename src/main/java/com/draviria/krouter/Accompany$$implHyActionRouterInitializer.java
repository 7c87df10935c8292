package com.draviria.krouter;

import com.duowan.kiwi.accompany.impl.AccompanEvaluatePageAction;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

/**
 * Registers this module's action handlers under lowercase keys; a new instance of each handler is
 * created every time init runs.
 */
public class Accompany$$implHyActionRouterInitializer implements HyActionRouterInitializer {
    @Override
    public void init(Map<String, ActionHandler> actionHandlerMap) {
            // Map.put replaces any handler already stored under the same key, so these keys must
            // stay unique across every initializer that fills the map.
            // accompanyorderappeal, accompanypaymentdetail and acguestlevelcard (accompany.action's
            // AccompanyOrderAppealAction, AccompanyPaymentDetailAction, ACGuestLevelCardAction) return
            // here when those actions join the build.
            actionHandlerMap.put("accompanyevaluatepage", new AccompanEvaluatePageAction());
    }
}
