/*
 * Handles the masterskillpage action by opening the accompanyPitaya/skill_list route; params are
 * ignored, so every invocation lands on the same page.
 */
package com.duowan.kiwi.springboard.impl.to.skill

import android.content.Context
import app.core.ActionHandler
import app.core.ActionParams
import app.core.KRouterCore
import com.draviria.krouter.annotation.RouterAction

@RouterAction(hyAction = "masterskillpage", desc = "大神技能列表页")
class MasterSkillPageAction: ActionHandler {

    override fun doAction(context: Context?, params: ActionParams?) {
        KRouterCore.builderFromString("accompanyPitaya/skill_list").start(context)
    }
}
