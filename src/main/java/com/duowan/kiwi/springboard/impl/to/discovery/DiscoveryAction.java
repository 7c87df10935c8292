/*
 * Router action handler for "discoverytab". It ignores the action parameters and opens the home
 * page through RouterHelper, passing fixed arguments.
 */
package com.duowan.kiwi.springboard.impl.to.discovery;

import android.content.Context;

import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

/**
 * 启动发现tab
 */
@RouterAction(hyAction = "discoverytab", desc = "发现tab")
public class DiscoveryAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams actionParams) {
        RouterHelper.homepage(context, 3, false);
    }
}
