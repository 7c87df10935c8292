/*
 * Handles "myaward" by calling RouterHelper.myPrize with the caller's context; the parameters are
 * ignored.
 */
package com.duowan.kiwi.springboard.impl.to.assets;

import android.content.Context;

import androidx.annotation.NonNull;

import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "myaward", desc = "我的奖品")
public class MyAwardAction implements ActionHandler {

    /**
     * The context is passed straight through, with no check on its type.
     */
    @Override
    public void doAction(@NonNull Context context, @NonNull ActionParams actionParams) {
        //业务：我的奖品
        //hyaction: myaward
        RouterHelper.myPrize(context);
    }
}
