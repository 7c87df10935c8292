/*
 * Handles the communitytab action by reading title, gameid and showedit from the params and
 * opening a sort list page through RouterHelper.sortList, with the remaining arguments fixed.
 */
package com.duowan.kiwi.springboard.impl.to.livelist

import android.content.Context
import app.core.ActionHandler
import app.core.ActionParams
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.springboard.api.ActionParamUtils
import com.draviria.krouter.annotation.RouterAction

@RouterAction(hyAction = "communitytab", desc = "兴趣化品类页")
class CommunityTabAction : ActionHandler {
    companion object {
        const val KEY_GAME_ID = "gameid"
        const val KET_TITLE = "title"
        const val KEY_SHOW_EDIT = "showedit"
    }

    override fun doAction(context: Context?, params: ActionParams?) {
        // showedit turns editing on only when its value is exactly "1"; any other value, or an
        // absent one, passes false.
        RouterHelper.sortList(
            context,
            ActionParamUtils.getNotNullString(params, KET_TITLE),
            ActionParamUtils.getNotNullString(params, KEY_GAME_ID),
            false,
            ActionParamUtils.getNotNullString(params, KEY_SHOW_EDIT) == "1",
            "0",
            7
        )
    }
}
