/*
 * Maps the hybrid action key faqMainActivity to a new instance of FaqMainActivity's nested
 * HyAction handler each time init runs.
 */
package com.draviria.krouter;

import com.duowan.kiwi.feedback.impl.FaqMainActivity;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Feedback$$pitayaHyActionRouterInitializer implements HyActionRouterInitializer {
    @Override
    public void init(Map<String, ActionHandler> actionHandlerMap) {
            actionHandlerMap.put("faqMainActivity", new FaqMainActivity.HyAction());
    }
}
