/*
 * Handles the yybcloudgamepage action: it returns when there is no context, and otherwise reads
 * gameid, which is 0 when params or the key are absent.
 */
package com.duowan.kiwi.springboard.impl.to

import android.content.Context
import app.core.ActionHandler
import app.core.ActionParams
import com.draviria.krouter.annotation.RouterAction

@RouterAction(desc = "应用宝云游戏", hyAction = "yybcloudgamepage")
class YybCloudGameAction : ActionHandler {
    override fun doAction(context: Context?, fg: ActionParams?) {
        context ?: return
        val gameId = fg?.getInt("gameid", 0)?:0
    }
}
