/*
 * Handles the "aggregationgame" action by reading the game id, tag id and tag type from the
 * parameters and passing all three to RouterHelper.aggregationGame.
 */
package com.duowan.kiwi.springboard.impl.to.livelist;

import android.content.Context;

import com.duowan.HYAction.AggregationGame;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "aggregationgame", desc = "全部直播聚合品类")
public class AggregationGameAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams actionParams) {
        // A new AggregationGame instance is created for each key only to read the parameter name
        // from its field.
        String gameTag = ActionParamUtils.getNotNullString(actionParams, new AggregationGame().gameid);
        String tagId = ActionParamUtils.getNotNullString(actionParams, new AggregationGame().tag_id);
        // The tag type is read as an int with getInt, while the two ids go through
        // getNotNullString.
        int tagType = actionParams.getInt(new AggregationGame().tag_type);
        RouterHelper.aggregationGame(context, gameTag, tagId, tagType);
    }
}
