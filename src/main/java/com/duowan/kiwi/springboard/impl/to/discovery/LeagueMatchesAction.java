/*
 * Handles the "leaguematches" action by opening the league matches route with a fixed title; no
 * action parameters are read.
 */
package com.duowan.kiwi.springboard.impl.to.discovery;

import android.content.Context;

import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.KRouterCore;

/**
 * hyaction 转跳：发现-赛事
 */
@RouterAction(hyAction = "leaguematches", desc = "赛事")
public class LeagueMatchesAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams params) {
        // The route and title are constants, so every call opens the same page.
        KRouterCore.builderFromString("discovery/leagueMatches").withString("title", "赛事").start(context);
    }
}
