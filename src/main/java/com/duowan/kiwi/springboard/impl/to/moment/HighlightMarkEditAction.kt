/*
 * Opens the video/highlightMarkEdit route, carrying pid, video id and moment id read from the
 * action params as longs.
 */
package com.duowan.kiwi.springboard.impl.to.moment

import android.content.Context
import app.core.ActionHandler
import app.core.ActionParams
import app.core.KRouterCore
import com.duowan.HYAction.HighlightMarkEdit
import com.duowan.ark.util.KLog
import com.draviria.krouter.annotation.RouterAction

@RouterAction(hyAction = "highlight_mark_edit", desc = "跳转名场面编辑页")
class HighlightMarkEditAction: ActionHandler {
    companion object {
        const val TAG = "HighlightMarkEditAction"
        const val defaultVid: Long = 0
        const val defaultMomId: Long = 0
        const val defaultPid: Long = 0
    }

    override fun doAction(context: Context?, params: ActionParams?) {
        // Each id falls back to 0 both when its key is missing and when params is null, so the
        // route always receives three longs.
        val pid = params?.getLong(HighlightMarkEdit().pid, defaultPid)?:defaultPid
        val vid = params?.getLong(HighlightMarkEdit().videoid, defaultVid)?:defaultVid
        val momId = params?.getLong(HighlightMarkEdit().momid, defaultMomId)?:defaultMomId
        KLog.info(TAG, "HighlightMarkEditAction doAction, vid = [$vid], monId = [$momId], pid = [$pid].")
        // Param keys come from HighlightMarkEdit fields, while the route extras are named pid,
        // videoId and momentId, so the two sides use different names for the same values.
        KRouterCore.builderFromString("video/highlightMarkEdit")
            .withLong("pid", pid)
            .withLong("videoId", vid)
            .withLong("momentId", momId)
            .start(context)
    }
}
