/*
 * Binds one subscribed user in a list: avatar, name, an optional live indicator, and a tap that
 * opens the item's route and reports the click. The holder is created once with a cover colour.
 * Every bind looks its views up again by id, replaces the click listener, and tags the item view
 * with the item's trace.
 */
package com.dallevex.pitaya.home.main.subscribe.viewBinder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dallevex.pitaya.home.R
import app.core.KRouterCore
import app.core.ViewInflateHelper
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.widget.CircleImageView
import com.duowan.kiwi.ui.widget.RoundCornerCover
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.home.main.subscribe.domain.SimpleSubscribeInfo
import com.dallevex.pitaya.home.main.subscribe.domain.SimpleSubscribeStatisticInfo
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder

class SubscribeUserViewBinder : ItemViewBinder<SimpleSubscribeInfo, CommonRecyclerViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(
            ViewInflateHelper.inflate(
                inflater.context, parent, R.layout.home_pitaya_user_list_item
            )
        ).run {
            // Set once per holder at creation rather than on every bind, since the colour does not
            // depend on the item.
            itemView.findViewById<RoundCornerCover>(R.id.cover)
                .setCoverColor(Color.parseColor("#FFFAFAFA"))
            this
        }
    }


    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: SimpleSubscribeInfo) {
        holder.itemView.findViewById<CircleImageView>(R.id.image)
            .setImageURI(item.userIcon)
        holder.itemView.findViewById<TextView>(R.id.name)
            .text = item.name

        holder.itemView.findViewById<SimpleDraweeView>(R.id.user_list_item_bottom).let { bottomView ->
            // hidden when there is no live icon, shown otherwise
            val hidden = item.onLiveIcon.isNullOrEmpty().so {
                bottomView.visibility = View.GONE
                bottomView
            }
            // Visibility is set on every bind, in both branches, because a recycled holder still
            // carries the previous item's state.
            if (hidden == null) {
                bottomView.visibility = View.VISIBLE
            }
            // The controller is replaced only for a non-empty URL. With no icon, the hidden view
            // keeps whatever controller an earlier item left. Autoplay lets an animated icon play.
            item.onLiveIcon?.let {
                if (it.isNotEmpty()) {
                    val controller: DraweeController =
                        Fresco.newDraweeControllerBuilder().setUri(it)
                            .setAutoPlayAnimations(true).build()
                    bottomView.controller = controller
                }
            }
        }

        holder.itemView.setOnClickListener {
            KRouterCore.builderFromString(item.action).start(it.context)
            // Navigation starts before the report is sent. layoutPosition is read at tap time, so
            // it gives the row's current position. pid and uid are passed as null when
            // subscribeChatting is null.
            RecommendStatistic.clickUserListProfile(
                holder.layoutPosition,
                item.subscribeChatting?.lPid,
                item.subscribeChatting?.lUid,
                item.trace
            )
        }
        // Stores the trace on the view itself, so code holding only the view can read it without
        // the bound item.
        holder.itemView.setTag(
            R.id.tag_statistic_info,
            SimpleSubscribeStatisticInfo(item.trace)
        )
    }
}
