package com.draviria.krouter;

import java.util.Map;

import ryxq.w67;
import ryxq.x67;

public class Treasurebox$$implHyActionRouterInitializer implements x67 {
  @Override public void init(Map<String, w67> actionMap) {
            // Unlike the page initializers, this stores one shared action instance under its name.
            actionMap.put("lotteryad", new com.duowan.kiwi.treasurebox.impl.action.LotteryAdAction()); 
}

}
