/*
 * Handles the "recommend" action by opening the discovery extension page with type "3" and the
 * title taken from "title_base".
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
@RouterAction(hyAction = "recommend", desc = "精彩应用/发现页精彩推荐")
public class RecommendAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams params) {
       String title= ActionParamUtils.getNotNullString(params, "title_base");
        // The type argument is the literal "3" here; only the title varies between calls.
        RouterHelper.discoveryExt(context,"3",title );
    }
}
