/*
 * Logs the full parameter set, reads keyword, label, source, entrance id, entrance type and the
 * back-to-previous-page flag, and starts the KRouter route "search/searchHome" with them.
 */
package com.duowan.kiwi.springboard.impl.to.livelist;

import android.content.Context;
import android.content.Intent;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.KRouterCore;

@RouterAction(hyAction = "searchresult", desc = "搜索结果")
public class SearchResultAction implements ActionHandler {
    public static final String TAG = "SearchResultAction";

    /**
     * Incoming parameter keys; some are renamed on the outgoing route, e.g. keyword becomes
     * key_word and backprepage becomes back_pre_page.
     */
    public static final String KEY_KEYWORD = "keyword";
    public static final String KEY_LABEL = "label";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_ENTRANCE_ID = "entrance_id";
    public static final String KEY_ENTRANCE_TYPE = "entrance_type";
    public static final String KEY_BACK_PRE_PAGE = "backprepage";

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        KLog.info(TAG, actionParams.describe());
        String keyword = ActionParamUtils.getNotNullString(actionParams, KEY_KEYWORD);
        String label = ActionParamUtils.getNotNullString(actionParams, KEY_LABEL);
        String source = ActionParamUtils.getNotNullString(actionParams, KEY_SOURCE);
        String entrance_id = ActionParamUtils.getNotNullString(actionParams, KEY_ENTRANCE_ID);
        // A missing entrance_type defaults to 0; backprepage counts as true only when it is
        // exactly 1.
        int entrance_type = actionParams.getIntOrDefault(KEY_ENTRANCE_TYPE, 0);
        boolean backPrePage = actionParams.getIntOrDefault(KEY_BACK_PRE_PAGE, 0) == 1;

        // key_from_search_home is always false for this entry point.
        KRBuilder builder = KRouterCore.builderFromString("search/searchHome")
                .withString("key_word", keyword)
                .withBoolean("key_from_search_home", false)
                .withString("label", label)
                .withString("source", source)
                .withString("entrance_id", entrance_id)
                .withInt("entrance_type", entrance_type)
                .withBoolean("back_pre_page", backPrePage);
        // FLAG_ACTIVITY_NEW_TASK lets start work from a non-Activity context, and
        // FLAG_ACTIVITY_SINGLE_TOP reuses the page if it is already on top instead of stacking
        // another copy.
        builder.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.start(context);

    }
}
