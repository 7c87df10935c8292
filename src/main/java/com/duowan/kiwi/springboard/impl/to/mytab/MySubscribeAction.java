/*
 * Sends the "mysubscribe" action to RouterHelper.myLive with the given context and false as the
 * second argument; no parameters are read.
 */
package com.duowan.kiwi.springboard.impl.to.mytab;

import android.content.Context;

import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(desc = "我的订阅", hyAction = "mysubscribe")
public class MySubscribeAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams actionParams) {
        RouterHelper.myLive(context, false);
    }
}
