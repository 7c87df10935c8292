/*
 * Answers the "mylevel" action by opening the fixed LEVEL_INFO_URL web page through
 * RouterHelper.web, with false as its last argument; no parameters are read.
 */
package com.duowan.kiwi.springboard.impl.to.mytab;

import android.content.Context;

import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

/**
 * 我的等级
 *
 */
@RouterAction(hyAction = "mylevel", desc = "我的等级")
public class MyLevelAction implements ActionHandler {
    public static final String LEVEL_INFO_URL = "https://hd.vendor.example/apptaskcent4.0/station.html";

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        // 跳转到等级详情
        RouterHelper.web(context, LEVEL_INFO_URL, false);
    }
}
