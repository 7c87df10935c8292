/*
 * Adapts HotMessageStyleItem entries to rows of the hot-barrage layout, and hands all per-row
 * binding to HotBarrageViewHolder.
 */
package com.duowan.kiwi.inputbar.impl.view.hotbarrage

import android.content.Context
import android.view.View
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.HotMessageStyleItem
import com.duowan.kiwi.ui.adapter.RecyclerArkAdapter

internal class HotBarrageAdapter(context: Context, items: MutableList<HotMessageStyleItem>) :
        RecyclerArkAdapter<HotMessageStyleItem, HotBarrageViewHolder>(context, items, R.layout.hyinputbar_recycler_item_hot_barrage) {

    override fun onCreateViewHolder(itemView: View, viewType: Int): HotBarrageViewHolder {
        return HotBarrageViewHolder(itemView)
    }

    /**
     * Both holder and item are nullable here; a null holder skips binding, while a null item is
     * passed on to the holder unchanged.
     */
    override fun onBindViewHolder(holder: HotBarrageViewHolder?, item: HotMessageStyleItem?, position: Int) {
        holder?.onBindViewHolder(item, position)
    }
}
