/*
 * Handles the "allmatch" action by opening the all-matches detail route with a fixed title and a
 * visible back button.
 */
package com.duowan.kiwi.springboard.impl.to.discovery;

import android.content.Context;

import com.duowan.HYAction.AllMatch;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.KRouterCore;

/**
 * hyaction 转跳：发现
 */
@RouterAction(hyAction = "allmatch", desc = "全部赛事")
public class AllMatchAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams params) {
        KRouterCore.builderFromString("discovery/allMatchesDetail").
                withString("title", "全部赛事").
                withBoolean("show_back", true).
                withInt("mid_key", params.getInt(new AllMatch().matchid)).
                start(context);
    }
}
