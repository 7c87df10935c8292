/*
 * Binds rows for ForbidAddMasterSkill items in a multitype list; it only inflates its own layout
 * and binds nothing from the item, so the row has no click handling and no item-dependent content.
 */
package com.dallevex.pitaya.accompany.masterskill.ui.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.pitaya.accompany.masterskill.model.ForbidAddMasterSkill

import me.drakeet.multitype.ItemViewBinder

class PitayaMasterForbidAddSkillViewBinder : ItemViewBinder<ForbidAddMasterSkill, PitayaMasterForbidAddSkillViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.lay_pitaya_master_skill_forbid_add, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ForbidAddMasterSkill) {

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
