/*
 * Opens settings for the "setting" action, with one special case chosen by the type parameter.
 */
package com.duowan.kiwi.springboard.impl.to.mytab;

import android.content.Context;

import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.KRouterCore;

@RouterAction(desc = "跳转设置页", hyAction = "setting")
public class SettingAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        // A type of 4 goes straight to the mySetting/notice_setting route and returns; every other
        // value falls through to the general settings page.
        if (actionParams.getInt("type") == 4) {
            KRouterCore.builderFromString("mySetting/notice_setting").start(context);
            return;
        }

        RouterHelper.setting(context);
    }
}
