/*
 * Opens the KRouter route "search/searchResult" with the key_word and label parameters, passed
 * through unchanged.
 */
package com.duowan.kiwi.springboard.impl.to.livelist;

import android.content.Context;
import android.content.Intent;

import com.duowan.HYAction.Search;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.KRouterCore;

@RouterAction(hyAction = "searchtab", desc = "搜索定位")
public class SearchTabAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams actionParams) {
        String tabId = ActionParamUtils.getNotNullString(actionParams, new Search().label);
        String keyword = ActionParamUtils.getNotNullString(actionParams, new Search().key_word);
        KRBuilder builder = KRouterCore.builderFromString("search/searchResult")
                .withString("key_word", keyword)
                .withString("label", tabId);
        // Only FLAG_ACTIVITY_SINGLE_TOP is set, so a result page already on top is reused;
        // FLAG_ACTIVITY_NEW_TASK is not added, unlike SearchResultAction.
        builder.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.start(context);
    }
}
