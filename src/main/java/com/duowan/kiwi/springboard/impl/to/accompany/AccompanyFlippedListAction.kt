/*
 * For the flippedlist action, opens the accompanyPitaya/heartbeat fragment inside the generic
 * ui/singleFragmentX host, but only while the dynamic config switch allows it.
 */
package com.duowan.kiwi.springboard.impl.to.accompany

import android.content.Context
import app.core.ActionHandler
import app.core.ActionParams
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.draviria.krouter.annotation.RouterAction

@RouterAction(desc = "扩列卡列表", hyAction = "flippedlist")
class AccompanyFlippedListAction : ActionHandler {
    override fun doAction(context: Context?, fg: ActionParams?) {
        // flipped_card_entry defaults to true, so the page opens unless the config returns false.
        if (ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("flipped_card_entry", true)) {
            val builder = KRouterCore.builderFromString("ui/singleFragmentX")
            builder.addCustomClass("fragment_class", "accompanyPitaya/heartbeat")
            builder.start(context)
        }
    }
}
