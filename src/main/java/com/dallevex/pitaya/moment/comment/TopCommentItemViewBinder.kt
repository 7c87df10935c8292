/*
 * Renders the header row of the comment-detail list. It reuses the shared head, content and
 * control binders for the top comment, then fills in the reply counts. When the holder is created,
 * the reply section gets fixed top padding and a background color.
 */
package com.dallevex.pitaya.moment.comment

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.core.ViewInflateHelper

import com.dallevex.pitaya.moment.widget.viewbinder.CommentClickCallBack
import com.dallevex.pitaya.moment.widget.viewbinder.bindContentPart
import com.dallevex.pitaya.moment.widget.viewbinder.bindControlPart
import com.dallevex.pitaya.moment.widget.viewbinder.bindHeadPart
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder

import me.drakeet.multitype.ItemViewBinder

class TopCommentItemViewBinder(private val callback: CommentClickCallBack) : ItemViewBinder<TopCommentInfo, CommonRecyclerViewHolder>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: TopCommentInfo) {
        item.commentInfo.bindHeadPart(holder, callback)
        item.commentInfo.bindContentPart(holder, callback)
        item.commentInfo.bindControlPart(holder, callback)
        // A positive count is shown as the number, so 3 shows "3". A count of zero or less shows a
        // fixed label instead.
        holder.itemView.findViewById<TextView>(R.id.comment_reply_count).text = if(item.commentInfo.iReplyCount > 0) {
            item.commentInfo.iReplyCount.toString()
        } else {
            "回复"
        }
        // Unlike the counter above, this line always shows the raw count, zero included.
        holder.itemView.findViewById<TextView>(R.id.tv_reply_total).text = "相关回复共" + item.commentInfo.iReplyCount + "条"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        val itemViewHolder = ViewInflateHelper.inflate(inflater.context, parent, R.layout.layout_comment_top_item_layout)
        val comment_top_reply_top = itemViewHolder.view.findViewById<View>(R.id.comment_top_reply_top)
        // Density comes from the system resources rather than from the parent's context.
        val metrics = Resources.getSystem().getDisplayMetrics()
        // Converts 8dp to pixels. At density 2.0 this gives 16px, and toInt truncates fractional
        // results, so 8 × 1.5 gives 12px.
        comment_top_reply_top.setPadding(0, (8 * metrics.density).toInt(),0,0)
        comment_top_reply_top.setBackgroundColor(Color.parseColor("#FAFAFA"))
        return CommonRecyclerViewHolder(itemViewHolder)
    }
}
