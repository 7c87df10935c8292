package com.draviria.krouter;

import com.duowan.kiwi.teenager.impl.activity.TeenagerActivity;
import com.duowan.kiwi.teenager.impl.activity.TeenagerLockActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * Maps the teenager-mode URIs to their pages. The home page and the lock screen are separate
 * routes.
 */
public class TeenagerPageRouterInitializer implements PageRouterInitializer {
    
    @Override
    public void init(Map<String, Class> map) {
        map.put("kiwi://teenager/teenagerHomepage", TeenagerActivity.class);
        map.put("kiwi://teenager/teenagerLock", TeenagerLockActivity.class);
    }
}
