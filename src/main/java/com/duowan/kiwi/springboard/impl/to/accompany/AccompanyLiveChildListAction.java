/*
 * Opens a category list by reading the game name and game id parameters and passing them to
 * RouterHelper.sortList with both boolean flags false.
 */
package com.duowan.kiwi.springboard.impl.to.accompany;

import android.content.Context;

import com.duowan.HYAction.LiveChildList;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "livechildlist")
public class AccompanyLiveChildListAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        // The key names come from fresh LiveChildList fields, so changing those fields changes
        // which URL parameters are read.
        String name = ActionParamUtils.getNotNullString(actionParams, new LiveChildList().gamename);
        String gameId = ActionParamUtils.getNotNullString(actionParams, new LiveChildList().gameid);
        RouterHelper.sortList(context, name, gameId, false, false);
    }
}
