/*
 * Opens the KRouter path userinfo/historywatch for the "watchhistory" action, passing along one
 * optional tab parameter.
 */
package com.duowan.kiwi.springboard.impl.to.mytab;

import android.content.Context;

import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.KRouterCore;

@RouterAction(hyAction = "watchhistory", desc = "观看历史页面")
public class WatchHistoryAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        // The tab string is forwarded unchanged under KEY_HISTORY_WATCH_TAB, so the target page
        // decides which tab it maps to.
        String tab = actionParams.getString("tab");
        KRouterCore.builderFromString("userinfo/historywatch")
                .withString("KEY_HISTORY_WATCH_TAB", tab)
                .start(context);
    }
}
