/*
 * Handles the "hotrecommend" action by opening the share-ranking page titled with the "title_base"
 * parameter.
 */
package com.duowan.kiwi.springboard.impl.to.discovery;

import android.content.Context;

import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

/**
 * hyaction 转跳：发现
 */
@RouterAction(hyAction = "hotrecommend", desc = "主播分享榜单")
public class HotRecommendAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams params) {
       // The title is passed through as read; no default is supplied here.
       String title= ActionParamUtils.getNotNullString(params, "title_base");
        RouterHelper.shareRank(context,title );
    }
}
