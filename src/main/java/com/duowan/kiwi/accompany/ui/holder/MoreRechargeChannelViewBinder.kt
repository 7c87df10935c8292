/*
 * Binds the single "see more" row in a multitype recycler list. Each bind puts a fixed label on
 * tv_more_channel and sends a tap anywhere on the row to the constructor callback. The callback
 * gets no argument, so the caller decides what expanding the channel list does.
 */
package com.duowan.kiwi.accompany.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ViewInflater
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder

class MoreRechargeChannelViewBinder(var OnClickListener: () -> Unit) :
    ItemViewBinder<MoreRechargeChannelViewBinder.ReadMore, CommonRecyclerViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(ViewInflater.inflate(inflater.context, parent, R.layout.view_item_payment_channel_more))
    }

    override fun onBindViewHolder(viewHolder: CommonRecyclerViewHolder, payType: ReadMore) {
        viewHolder.itemView.findViewById<KiwiText>(R.id.tv_more_channel).text = "查看更多支付方式"
        viewHolder.itemView.setOnClickListener {
            OnClickListener()
        }
    }

    data class ReadMore(
        val text: String,
    )
}
