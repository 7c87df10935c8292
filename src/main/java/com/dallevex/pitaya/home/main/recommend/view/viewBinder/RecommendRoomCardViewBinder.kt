/*
 * Fills the room version of the recent card from a RecommendRoomCardItem: avatar, user name, room
 * title, count text, room type and recommendation reason. onCreateViewHolder only inflates the
 * room layout. onBindViewHolder rewrites every field on each bind, so a reused holder keeps
 * nothing from its previous item. Every bind also calls RecommendStatistic.exposedHistoryCard with
 * the reason, so rebinding the same item calls it again.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.ViewInflateHelper
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.home.main.recommend.domain.RecommendRoomCardItem
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder

class RecommendRoomCardViewBinder : ItemViewBinder<RecommendRoomCardItem,CommonRecyclerViewHolder>() {
    override fun onBindViewHolder(
        holder: CommonRecyclerViewHolder,
        item: RecommendRoomCardItem
    ) {
        val head = holder.itemView.findViewById<SimpleDraweeView>(R.id.recommend_history_card_head)
        head.setImageURI(item.userIcon)

        val name = holder.itemView.findViewById<TextView>(R.id.recommend_history_card_head_name)
        name.text = item.userName

        val roomTitle = holder.itemView.findViewById<TextView>(R.id.recommend_history_tip_room_title)
        roomTitle.text = item.roomTitle

        // The count goes into the label text view whose id the master card uses for its online
        // text.
        val count = holder.itemView.findViewById<TextView>(R.id.recommend_history_card_head_label_text)
        count.text = item.count

        val roomType = holder.itemView.findViewById<TextView>(R.id.recommend_history_tip_room)
        roomType.text = item.roomType

        (holder.holder.getView<View>(R.id.recommend_history_card_reason) as TextView).text =
            item.recommendReason

        RecommendStatistic.exposedHistoryCard(item.recommendReason)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(
            ViewInflateHelper.inflate(
                inflater.context,
                parent,
                R.layout.recommend_history_card_room
            )
        )
    }

}
