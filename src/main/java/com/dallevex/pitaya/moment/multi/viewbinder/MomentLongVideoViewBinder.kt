/*
 * Binds a long-video moment card. The holder inflates the card layout, and each bind fills the
 * duration, cover, play count and comment count from the moment's video info. It also wires cover
 * clicks to the video listener and switches between the auditing label and the play icon.
 * onCreateMultiView must run before any getter, because every getter looks its view up in the
 * lateinit view field.
 */
package com.dallevex.pitaya.moment.multi.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.duowan.HUYA.MomentInfo
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnVideoMomentOperationListener
import com.duowan.kiwi.base.moment.data.auditing
import com.duowan.kiwi.ui.widget.RatioImageView

open class MomentLongVideoViewBinder(private val videoListener: OnVideoMomentOperationListener): MomentViewBinder<MomentLongVideoViewBinder.LongVideoViewHolder>(videoListener) {
    open class LongVideoViewHolder: MomentViewBinder.MultiViewHolder {

        /**
         * Set by onCreateMultiView; inflating with a non-null parent attaches the layout and
         * returns the parent, so every lookup searches the parent.
         */
        lateinit var view: View

        fun getCover(): RatioImageView = view.findViewById(R.id.rciv_cover)

        fun getTime(): TextView = view.findViewById(R.id.tv_time)

        fun getPlayCount(): TextView = view.findViewById(R.id.tv_play_cnt)

        fun getCommentCount(): TextView = view.findViewById(R.id.tv_comment_cnt)

        fun getPlayIcon(): ImageView = view.findViewById(R.id.iv_play_icon)

        fun getAuditing(): TextView = view.findViewById(R.id.tv_auditing)

        override fun onCreateMultiView(parent: ViewGroup) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.module_moment_multi_viewbinder_long_video, parent)
        }

    }

    override fun onCreateMultipleViewHolder(): LongVideoViewHolder {
        return LongVideoViewHolder()
    }

    override fun onBindMultipleView(holder: LongVideoViewHolder, item: MomentInfo) {

        // With no video info the text is set to null, which a TextView shows as empty.
        holder.getTime().text = item.tVideoInfo?.sVideoDuration

        com.duowan.biz.util.image.ImageLoader.getInstance().displayImage(item.tVideoInfo?.sVideoBigCover, holder.getCover())

        holder.getCover().setOnClickListener {
            videoListener.onClickVideo(it, item)
        }

        // Missing counts fall back to 0 before formatting; the comment count is an Int widened to
        // Long so it can use the same formatter.
        holder.getPlayCount().text = DecimalFormatHelper.formatWithCHNUnit(item.tVideoInfo?.lVideoPlayNum ?: 0)
        holder.getCommentCount().text = DecimalFormatHelper.formatWithCHNUnit((item.tVideoInfo?.iCommentCount ?: 0).toLong())

        // Each branch sets both views, so exactly one of the auditing label and the play icon is
        // visible.
        if (item.auditing()) {
            holder.getAuditing().visibility = View.VISIBLE
            holder.getPlayIcon().visibility = View.GONE
        } else {
            holder.getAuditing().visibility = View.GONE
            holder.getPlayIcon().visibility = View.VISIBLE
        }
    }
}
