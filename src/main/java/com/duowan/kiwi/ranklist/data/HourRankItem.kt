package com.duowan.kiwi.ranklist.data

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.duowan.HUYA.RevenueHourRankItem
import com.duowan.ark.ui.widget.ViewHolder
import app.core.ImageLoader2
import app.core.ParseUtil

/**
 * One row of the hour rank (also the current room's own row under the list): rank, avatar, nick,
 * score and whether the anchor is live now.
 */
class HourRankItem(view: View) : ViewHolder(view) {

    companion object {
        /** iIsLive of an anchor who is not live; such a row does not jump to the room. */
        val NOT_LIVING_STATE = 0
    }

    private val avatarView: ImageView? = view.findViewById(2131298950)
    private val nickView: TextView? = view.findViewById(2131298951)
    private val scoreView: TextView? = view.findViewById(2131298952)
    private val liveView: ImageView? = view.findViewById(2131298953)
    private val rankView: TextView? = view.findViewById(2131298954)

    fun bindData(item: RevenueHourRankItem?, isShowScore: Boolean, listener: View.OnClickListener) {
        if (item == null) {
            return
        }
        // A rank of zero or less means the room is not on this hour's list.
        rankView?.text = if (item.iRanking > 0) item.iRanking.toString() else "-"
        avatarView?.let { ImageLoader2.loadImage(it, item.sAvatarUrl) }
        nickView?.text = item.sNick
        scoreView?.visibility = if (isShowScore) View.VISIBLE else View.INVISIBLE
        scoreView?.text = ParseUtil.formatScore(item.lScore)
        liveView?.visibility = if (item.iIsLive != NOT_LIVING_STATE) View.VISIBLE else View.GONE
        itemView.setOnClickListener(listener)
    }
}
