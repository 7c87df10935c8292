/*
 * Handles the "gamelist" router action by reading a category id from the action parameters and
 * passing it to RouterHelper.startCategory.
 */
package com.duowan.kiwi.springboard.impl.to.gamelist;

import android.content.Context;

import com.duowan.HYAction.GameList;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionParams;
import app.core.ActionHandler;

/**
 * 游戏分类列表
 */
@RouterAction(hyAction = "gamelist", desc = "游戏分类列表")
public class GameListAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams params) {
        // A missing category_id falls back to -1 instead of failing, and the key name is taken
        // from a fresh GameList instance.
        int categoryId = params.optInt(new GameList().category_id, -1);
        RouterHelper.startCategory(context, categoryId, false);
    }
}
