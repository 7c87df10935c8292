/*
 * Supplies the accompany module's skill item views by forwarding both holder creation and binding
 * to PitayaImSkillItemHandler, keeping no state of its own.
 */
package com.dallevex.pitaya.accompany

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.kiwi.accompany.api.IAccompanyExternalModule
import com.duowan.kiwi.accompany.api.view.holder.ImSkillItemCommonViewHolder
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.pitaya.accompany.holder.skill.PitayaImSkillItemHandler

class AccompanyPitayaModule : AbsXService(), IAccompanyExternalModule {

    override fun createImSkillItemHolder(group: ViewGroup?): ImSkillItemCommonViewHolder {
        return PitayaImSkillItemHandler.createImSkillItemHolder(group)
    }

    override fun bindImSkillItemViewHolder(activity: Activity?, holder: ImSkillItemCommonViewHolder?, detail: AccompanyMasterSkillDetail?, orderClickListener: View.OnClickListener) {
        // Always passes null for the handler's fourth argument, so the handler receives only the
        // activity, holder, detail and order click listener from this entry point.
        return PitayaImSkillItemHandler.bindImSkillItemViewHolder(activity, holder, detail, null, orderClickListener)
    }
}
