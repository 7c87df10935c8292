/*
 * Abstract base for chat item binders that render a shared moment from a message item. Binding
 * decodes the message's share payload into a MomentInfo and lets IMMomentCard fill the holder. It
 * then stores the title, time and content views in fields that subclasses read right after calling
 * super. Tapping the content opens a video page or a complex moment page, chosen by card type. The
 * subclass's isSelf decides whether statistics are sent.
 */
package com.dallevex.pitaya.im.impl.share

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.MsgShareDataMoment
import com.duowan.HUYA.MsgShareType
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.share.IMShareCardStatistic
import com.duowan.taf.jce.JceParser
import com.dallevex.pitaya.im.impl.card.momentcard.IMMomentCard
import com.dallevex.pitaya.im.impl.card.momentcard.ui.onBindViewHolder
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import app.core.KRouterCore
import me.drakeet.multitype.ItemViewBinder

/**
 * 分享动态
 */
abstract class IMShareMomentViewBinder : ItemViewBinder<IImModel.MsgItem, CommonRecyclerViewHolder>() {

    /**
     * These fields hold views of the most recently bound holder only, and every bind overwrites
     * them.
     */
    var mCardTitleView: TextView? = null
    var mCardTime: TextView? = null
    var mCardBgView: View? = null

    abstract fun isSelf(): Boolean

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: IImModel.MsgItem) {
        val shareData = item.getResolvedData<MsgShareType>(MsgShareType())
        val shareEntity = JceParser.parseJce(shareData.vData, MsgShareDataMoment())
        // If parsing yields null or the entity has no moment, an empty MomentInfo is used so the
        // card still binds.
        val momentInfo = shareEntity?.tMoment ?: MomentInfo()
        val momentCard = IMMomentCard(momentInfo)

        momentCard.onBindViewHolder(holder)
        mCardTitleView = holder.itemView.findViewById(R.id.card_title)
        mCardTitleView?.text = "给你分享的动态"

        mCardTime = holder.itemView.findViewById(R.id.card_time)

        mCardBgView = holder.itemView.findViewById(R.id.card_content)
        mCardBgView?.setOnClickListener {
            // Type 3 or 2 opens the video page with the moment id, a source tag and the card image
            // as placeholder cover. Any other type, such as 1 or 0, opens the complex moment page.
            if(momentCard.type == 3 || momentCard.type ==2){
                KRouterCore.builderFromString("videoPitaya/VideoPage")
                        .withLong("mom_id", momentCard.momentId)
                        .withString("src", "sharetomsg")
                        .withString("placeholdercoverimage",momentCard.imageUrl)
                        .start(holder.holder.context)
            } else {
                KRouterCore.builderFromString("pitayamoment/complex")
                        .withLong("moment_id", momentCard.momentId)
                        .start(holder.holder.context)
            }
            // Click statistics are sent only for received cards, keyed by the sender's uid.
            if (!isSelf()) {
                IMShareCardStatistic.clickOtherCard(item.sndrUid, momentInfo)
            }
        }

        //IM卡片曝光
        if (!isSelf()) {
            // Runs on every bind, so a received card rebound while scrolling is reported again.
            IMShareCardStatistic.exposedOtherCard(item.sndrUid, momentInfo)
        }
    }


}
