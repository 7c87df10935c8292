/*
 * Routes the myfans action straight to the mypitaya/pitayaFans page and ignores every action
 * parameter.
 */
package com.duowan.kiwi.springboard.impl.to.accompany

import android.content.Context
import app.core.ActionHandler
import app.core.ActionParams
import app.core.KRouterCore
import com.draviria.krouter.annotation.RouterAction

@RouterAction(desc = "我的粉丝", hyAction = "myfans")
class AccompanyMyFansAction : ActionHandler {
    override fun doAction(context: Context?, fg: ActionParams?) {
        KRouterCore.builderFromString("mypitaya/pitayaFans").start(context)
    }
}
