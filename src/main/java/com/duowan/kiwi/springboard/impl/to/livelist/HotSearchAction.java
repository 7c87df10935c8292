/*
 * Opens the hot search page, selecting a tab only when a positive tab index is supplied.
 */
package com.duowan.kiwi.springboard.impl.to.livelist;

import android.content.Context;

import com.duowan.HYAction.HotSearch;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "hotsearch", desc = "热搜")
public class HotSearchAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams actionParams) {
        int tabIndex = actionParams.getIntOrDefault(new HotSearch().tabindex, -1);
        // Only strictly positive indices pick a tab: a missing index (default -1) and tabindex=0
        // both fall through to the overload without a tab argument.
        if (tabIndex > 0) {
            RouterHelper.startHotSearch(context, tabIndex);
        } else {
            RouterHelper.startHotSearch(context);
        }
    }
}
