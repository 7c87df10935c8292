/*
 * Handles the "momentsvideokeyword" action by opening the keyword detail page, with the back
 * button and divider turned on.
 */
package com.duowan.kiwi.action;

import android.content.Context;

import com.duowan.HYAction.MomentsVideoKeyword;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.KRouterCore;

@RouterAction(desc = "动态视频话题", hyAction = "momentsvideokeyword")
public class KeywordDetailAction implements ActionHandler {

    /**
     * The parameter key is the keyword field of a newly built MomentsVideoKeyword object, not a
     * literal.
     */
    public static final String KEY_KEYWORD = new MomentsVideoKeyword().keyword;

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        // The same keyword parameter fills both keyword_title and title, so the page heading
        // always matches the keyword.
        KRouterCore.builderFromString("moment/keyword_detail")
                .withString("keyword_title", ActionParamUtils.getNotNullString(actionParams, KEY_KEYWORD))
                .withString("title", ActionParamUtils.getNotNullString(actionParams, KEY_KEYWORD))
                .withBoolean("show_back", true)
                .withBoolean("show_divider", true)
                .start(context);
    }
}
