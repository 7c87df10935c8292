package com.dallevex.pitaya.accompany.heartbeat.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.KRouterCore
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.accompany.heartbeat.FlippedStatistic
import me.drakeet.multitype.ItemViewBinder

/**
 * The add-card row of the heartbeat list: shows the reminder and opens the declaration
 * editor, as the page's create button does.
 */
class AddFlippedCardViewBinder : ItemViewBinder<AddFlippedCard, AddFlippedCardViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.pitaya_flipped_add_card_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AddFlippedCard) {
        holder.reminder.text = item.reminder ?: ""
        holder.itemView.onSingleClick {
            KRouterCore.builderFromString("accompanyPitaya/extend_edit").navigate(it.context)
            FlippedStatistic.clickCreateFlippedCard(true)
        }
    }

    class ViewHolder(view: View, val reminder: TextView = view.findViewById(R.id.flipped_add_card_reminder)) :
        RecyclerView.ViewHolder(view)
}
