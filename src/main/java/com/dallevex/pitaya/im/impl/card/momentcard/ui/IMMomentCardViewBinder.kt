/*
 * Binds an IMMomentCard into a chat row that shows a shared moment. A fixed header text and the
 * message time are set first. The card body is then filled by the IMMomentCard extension, the
 * session's icon is loaded as a small rounded avatar, and a click handler is attached. Statistics
 * report an exposure on every bind and a click on every tap, and both pass the session's isMaster
 * flag.
 */
package com.dallevex.pitaya.im.impl.card.momentcard.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView
import com.dallevex.pitaya.im.impl.card.momentcard.IMMomentCard
import com.dallevex.pitaya.im.impl.card.momentcard.IMMomentCardStatistic
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder
import app.core.ImageConfigConstants
import app.core.KRouterCore
import app.core.MessageTimeUtil
import app.core.ViewInflater

/**
 * The session is shared by every row this binder draws, so all cards show the same avatar.
 */
internal class IMMomentCardViewBinder(
    private val session: IImModel.MsgSession
) : ItemViewBinder<IMMomentCard, CommonRecyclerViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: CommonRecyclerViewHolder,
        item: IMMomentCard
    ) {
        holder.itemView.findViewById<TextView>(R.id.im_msg_bubble_wrapper_name).setText("\u6211\u53d1\u5e03\u4e86\u4e00\u6761\u65b0\u52a8\u6001")

        holder.itemView.findViewById<TextView>(R.id.im_msg_bubble_wrapper_time).apply {
            // The header time uses MessageTimeUtil, while the card body prints its own date from
            // the same generateTime.
            text = MessageTimeUtil.formatTimeAlt(item.generateTime)
        }


        item.onBindViewHolder(holder)
        ImageLoader.getInstance().displayImage(
            session.msgIcon,
            holder.itemView.findViewById<NobleAvatarWithBadgeView>(R.id.im_msg_bubble_wrapper_icon).getAvatarImageView(),
            ImageConfigConstants.DisplayConfigs.roundedSmallConfig
        )
        // setOnClickListener replaces any earlier listener, so a recycled holder routes to the
        // item of its latest bind.
        holder.itemView.findViewById<ConstraintLayout>(R.id.im_moment_card_wrapper)
            .setOnClickListener {
                // Types 2 and 3 are the same ones that show an image in the card body. They open
                // the video page with the cover as a placeholder. The id key is mom_id there but
                // moment_id on the complex page.
                if (item.type == 3 || item.type == 2) {
                    KRouterCore.builderFromString("videoPitaya/VideoPage")
                        .withLong("mom_id", item.momentId)
                        .withString("src", "sharetomsg")
                        .withString("placeholdercoverimage", item.imageUrl)
                        .navigate(holder.holder.context)

                } else {
                    KRouterCore.builderFromString("pitayamoment/complex")
                        .withLong("moment_id", item.momentId)
                        .navigate(holder.holder.context)
                }

                // Recorded after navigate is called, on every tap.
                IMMomentCardStatistic.clickCard(session.isMaster, item.moment)
            }

        // Runs on each bind, so a row scrolled back into view is reported again.
        IMMomentCardStatistic.exposedCard(session.isMaster, item.moment)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommonRecyclerViewHolder {
        val layoutView = ViewInflater.inflate(inflater.context, parent, R.layout.im_moment_share_card)
        return CommonRecyclerViewHolder(layoutView)
    }

}
