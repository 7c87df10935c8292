/*
 * Opens either the full skill list fragment or a search result for one skill, depending on whether
 * the action bundle carries a positive skill id.
 */
package com.duowan.kiwi.springboard.impl.to.accompany

import android.content.Context
import app.core.ActionHandler
import app.core.ActionParams
import app.core.KRouterCore
import app.core.ParseUtil2
import com.duowan.HYAction.AccompanySkillList
import com.draviria.krouter.annotation.RouterAction

@RouterAction(desc = "搜索技能列表", hyAction = "accompanyskillslist")
class AccompanySkillListAction : ActionHandler {
    override fun doAction(context: Context?, fg: ActionParams?) {
        // This instance serves only to supply the skill_id and skill_name field values, which are
        // used as bundle keys.
        val list = AccompanySkillList()
        val bundle = fg?.bundle
        val skillId = ParseUtil2.parseInt(bundle?.getString(list.skill_id), 0)
        // A missing, non-numeric, zero or negative id opens the generic list. For example, "12"
        // goes to pitayasearch/searchList with skill_id 12 and the bundle's skill name.
        if (skillId <= 0) {
            val builder = KRouterCore.builderFromString("ui/singleFragmentX")
            builder.addCustomClass("fragment_class", "skill/PitayaSkillListFragment")
            builder.start(context)
        } else {
            KRouterCore.builderFromString("pitayasearch/searchList")
                .withString("skill_name", bundle?.getString(list.skill_name))
                .withInt("skill_id", skillId)
                .start(context)
        }
    }
}
