package com.draviria.krouter;

import com.duowan.kiwi.ui.widget.SingleFragmentActivity;
import com.duowan.kiwi.ui.widget.SingleFragmentActivityV4;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * Generic container pages. "singleFragmentX" selects the V4 variant, while the plain key uses the
 * other activity.
 */
public class UiPageRouterInitializer implements PageRouterInitializer {
    
    @Override
    public void init(Map<String, Class> map) {
        map.put("kiwi://ui/singleFragment", SingleFragmentActivity.class);
        map.put("kiwi://ui/singleFragmentX", SingleFragmentActivityV4.class);
    }
}
