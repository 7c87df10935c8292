/*
 * Opens the dynamic template landing page through RouterHelper.toDynamicLivePage, passing the
 * listid and title parameters, each defaulting to an empty string when absent.
 */
package com.duowan.kiwi.springboard.impl.to.livelist;

import android.content.Context;

import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "dynamiclivedetailpage", desc = "动态模板落地页")
public class DynamicLivePageAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        String listId = actionParams.getString("listid", "");
        String title = actionParams.getString("title", "");
        RouterHelper.toDynamicLivePage(context, listId, title);
    }
}
