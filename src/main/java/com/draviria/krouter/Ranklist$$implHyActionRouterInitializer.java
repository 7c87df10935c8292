/*
 * Registers one action handler in the shared action map, binding the key "liverankinglist" to a
 * new RankListAction instance.
 */
package com.draviria.krouter;

import com.duowan.kiwi.ranklist.rankinteraction.RankListAction;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Ranklist$$implHyActionRouterInitializer implements HyActionRouterInitializer {
    @Override
    public void init(Map<String,ActionHandler> map){
        map.put("liverankinglist", new RankListAction());
    }
}
