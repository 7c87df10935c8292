/*
 * Binds a skill collection as a full-width row whose title shows the online master count and whose
 * nested four-column grid lists the collection's skills. Every holder created here attaches the
 * same skillAdapter, so each bind replaces the items all of them display.
 */
package com.dallevex.pitaya.accompany.skilllist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dallevex.pitaya.accompany.api.domain.MasterSkillCollection
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter
import app.core.ViewInflateHelper

class SkillsSelectorViewBinder(
    private val skillAdapter: MultiTypeAdapter
) : ItemViewBinder<MasterSkillCollection, CommonRecyclerViewHolder>() {

    companion object {
        const val LINE_COUNT = 4
    }

    fun updateList(skillList: List<Any>) {
        // Replaces all items and redraws the whole grid, with no per-item diffing.
        skillAdapter.items = skillList
        skillAdapter.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, list: MasterSkillCollection) {
        holder.itemView.findViewById<TextView>(R.id.tv_group_title).text =
            "${list.onlineMasterCount}"
        (holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
        updateList(list.skills)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        val holder = CommonRecyclerViewHolder(
            ViewInflateHelper.inflate(inflater.context, parent, R.layout.accompany_skill_list_titile)
        )

        holder.itemView.findViewById<RecyclerView>(R.id.rv_skills).run {
            layoutManager = GridLayoutManager(context, LINE_COUNT)
            // Leaves scrolling to the outer list, so the inner grid moves with it.
            isNestedScrollingEnabled = false
            adapter = skillAdapter
        }
        return holder
    }
}
