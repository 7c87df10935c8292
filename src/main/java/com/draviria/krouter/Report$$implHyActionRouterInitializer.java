/*
 * Registers one action handler, binding the key "refDebugTestActivity" to a new instance of the
 * HyAction class nested in RefDebugTestActivity.
 */
package com.draviria.krouter;

import com.duowan.debug.RefDebugTestActivity;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Report$$implHyActionRouterInitializer implements HyActionRouterInitializer {
    @Override
    public void init(Map<String,ActionHandler> map){
        map.put("refDebugTestActivity", new RefDebugTestActivity.HyAction());
    }
}
