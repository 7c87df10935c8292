/*
 * Router action that reads a gift id from the action params and broadcasts an ImagePanelOpenEvent
 * for it, logging and dropping ids that are not positive.
 */
package com.duowan.kiwi.props.impl.imagepanel

import android.content.Context

import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.draviria.krouter.annotation.RouterAction

import app.core.ActionHandler
import app.core.ActionParams

@RouterAction(desc = "大哥秀", hyAction = "giftvirtualimage")
class ImagePanelAction : ActionHandler {
    override fun doAction(context: Context?, params: ActionParams?) {
        // Null params or a missing key both yield 0, which the check below rejects.
        val giftId = params?.getInt("giftid", 0) ?: 0

        if (giftId <= 0) {
            KLog.info("ImagePanelAction", "giftId invalid $giftId")
            return
        }

        ArkUtils.send(ImagePanelOpenEvent(giftId))
    }

}
