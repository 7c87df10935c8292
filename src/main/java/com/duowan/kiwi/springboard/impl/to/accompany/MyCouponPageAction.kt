package com.duowan.kiwi.springboard.impl.to.accompany

import android.content.Context
import app.core.ActionHandler
import app.core.ActionParams
import app.core.KRouterCore
import com.draviria.krouter.annotation.RouterAction

/**
 * Opens the coupon page directly; the action parameters are ignored.
 */
@RouterAction(hyAction = "mycouponpage")
class MyCouponPageAction : ActionHandler {
    override fun doAction(context: Context?, fg: ActionParams?) {
        KRouterCore.builderFromString("accompanyKiwi/myCouponPage").start(context)
    }
}
