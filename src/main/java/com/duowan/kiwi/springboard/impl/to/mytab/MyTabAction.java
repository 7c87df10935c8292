/*
 * Opens the home page on the mine tab for "minetab". The tab index is read from the
 * HomeTabIndexHelper singleton at call time rather than fixed here, so any change to that index
 * there is followed.
 */
package com.duowan.kiwi.springboard.impl.to.mytab;

import android.content.Context;

import com.duowan.kiwi.common.helper.HomeTabIndexHelper;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(desc = "我的tab", hyAction = "minetab")
public class MyTabAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams actionParams) {
        RouterHelper.homepage(context, HomeTabIndexHelper.getInstance().mMineTabIndex, true);
    }
}
