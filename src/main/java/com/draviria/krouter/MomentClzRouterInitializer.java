package com.draviria.krouter;

import com.duowan.kiwi.base.moment.fragment.CommentDetailListFragment;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * moment 路由表
 */
public class MomentClzRouterInitializer implements PageRouterInitializer {
    /**
     * This route maps to a fragment, not an activity. Whatever resolves the route must handle
     * fragment classes.
     */
    @Override
    public void init(Map<String, Class> map) {
        map.put("kiwi://moment/comment_detail_list", CommentDetailListFragment.class);
    }
}
