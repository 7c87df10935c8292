/*
 * Binds the "add skill" row of a multitype list: it inflates a fixed layout and, on a single click
 * anywhere on the row, opens the skill web page through toSkillWeb with a null skill, so the URL
 * carries no skill id or name.
 */
package com.dallevex.pitaya.accompany.masterskill.ui.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.accompany.masterskill.model.AddMasterSkill

import me.drakeet.multitype.ItemViewBinder

class PitayaMasterAddSkillViewBinder : ItemViewBinder<AddMasterSkill, PitayaMasterAddSkillViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: AddMasterSkill) {
        holder.itemView.onSingleClick {
            toSkillWeb(it.context, null)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.lay_pitaya_master_skill_add, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
