package com.dallevex.pitaya.my.subscribe.ui.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.KRouterCore
import app.core.ViewInflateHelper
import com.dallevex.pitaya.R
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import com.dallevex.pitaya.my.subscribe.domain.SubscribeUserInfo
import com.dallevex.pitaya.my.subscribe.domain.SubscribeUserStatisticInfo
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import me.drakeet.multitype.ItemViewBinder

/**
 * One followed user or fan: avatar, name, and the live title while on live (the introduction
 * otherwise). A click opens the card's action and is handed to the list's click callback.
 */
class SubscribeUserViewBinder @JvmOverloads constructor(
    private val onClick: ((SubscribeUserInfo) -> Unit)? = null
) : ItemViewBinder<SubscribeUserInfo, CommonRecyclerViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(ViewInflateHelper.inflate(inflater.context, parent, R.layout.pitaya_my_subscribe_user_item))
    }

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: SubscribeUserInfo) {
        holder.itemView.findViewById<SimpleDraweeView>(R.id.subscribe_user_avatar).setImageURI(item.userImageUrl)
        holder.itemView.findViewById<TextView>(R.id.subscribe_user_name).text = item.userName
        val onLive = !item.onLiveIcon.isNullOrEmpty()
        holder.itemView.findViewById<TextView>(R.id.subscribe_user_desc).text =
            if (onLive && !item.liveTitle.isNullOrEmpty()) item.liveTitle else item.introduce
        holder.itemView.findViewById<SimpleDraweeView>(R.id.subscribe_user_live_icon).let { liveIcon ->
            // Holders are reused, so the icon is hidden again for users who are not on live.
            liveIcon.visibility = if (onLive) View.VISIBLE else View.GONE
            if (onLive) {
                liveIcon.controller = Fresco.newDraweeControllerBuilder().setUri(item.onLiveIcon)
                    .setAutoPlayAnimations(true).build()
            }
        }
        holder.itemView.setOnClickListener {
            KRouterCore.builderFromString(item.action).start(it.context)
            onClick?.invoke(item)
        }
        // Read back by the list's exposure statistic.
        holder.itemView.setTag(R.id.subscribe_statistic_tag, SubscribeUserStatisticInfo(item.trace))
    }
}
