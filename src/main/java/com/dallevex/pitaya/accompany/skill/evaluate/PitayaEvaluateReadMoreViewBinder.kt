/*
 * Binds the "read more" row of a multitype review list, showing how many reviews were folded and
 * passing any tap on the row to the caller's onClick. The row view is inflated once per holder,
 * and the text and click handler are set again on each bind.
 */
package com.dallevex.pitaya.accompany.skill.evaluate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder
import app.core.ViewInflater

class PitayaEvaluateReadMoreViewBinder(
    val onClick: (View) -> Unit
) : ItemViewBinder<PitayaEvaluateReadMoreViewBinder.ReadMore, CommonRecyclerViewHolder>() {

    /**
     * The handler is attached on every bind, so a recycled row always calls the same callback this
     * binder was built with.
     */
    override fun onBindViewHolder(viewHolder: CommonRecyclerViewHolder, data: ReadMore) {
        viewHolder.itemView.findViewById<TextView>(R.id.item_evaluate_read_more).text =
            "已折叠${data.count}条对您帮助不大的评价"
        viewHolder.itemView.onSingleClick(onClick)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(
            ViewInflater.inflate(inflater.context, parent, R.layout.item_evaluate_read_more)
        )
    }

    /**
     * count fills the row text, e.g. 3 gives "已折叠3条对您帮助不大的评价".
     */
    data class ReadMore(
        val count: Long
    )
}
