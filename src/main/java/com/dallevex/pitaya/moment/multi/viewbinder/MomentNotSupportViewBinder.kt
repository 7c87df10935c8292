/*
 * Fallback binder for moments with no supported card type: it inflates the unknown-card layout
 * without attaching it, as RecyclerView requires, and binding fills in nothing, so every such item
 * shows the same static card.
 */
package com.dallevex.pitaya.moment.multi.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.MomentInfo
import me.drakeet.multitype.ItemViewBinder

class MomentNotSupportViewBinder: ItemViewBinder<MomentInfo, MomentNotSupportViewBinder.ViewHolder>() {
    class ViewHolder(v: View): RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.module_moment_multi_type_card_unknown, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: MomentInfo) {

    }

}
