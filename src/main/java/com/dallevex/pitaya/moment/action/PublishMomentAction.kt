/*
 * Router action handler that, when the moment-publish action fires, opens the moment publisher
 * page by routing to its path with the given context.
 */
package com.dallevex.pitaya.moment.action

import android.content.Context
import app.core.ActionHandler
import app.core.ActionParams
import app.core.KRouterCore
import com.draviria.krouter.annotation.RouterAction

@RouterAction(desc = "发动态页面", hyAction = "momentpublishpage")
class PublishMomentAction : ActionHandler {

    override fun doAction(context: Context?, info: ActionParams) {
        KRouterCore.builderFromString("pitayamoment/publisher").navigate(context)
    }

}
