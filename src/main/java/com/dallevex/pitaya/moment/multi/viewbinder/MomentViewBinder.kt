/*
 * Binds one MomentInfo feed item into a shared row layout for a multitype RecyclerView adapter,
 * passing most display work and every click to an OnMomentOperationListener. Subclasses supply the
 * variable middle section: onCreateMultipleViewHolder makes a MultiViewHolder that fills the
 * moment_item_type frame when the row holder is built, and onBindMultipleView fills it for each
 * item. onBindViewHolder runs the bind steps in a fixed order, and each step is open so a subclass
 * can replace one section. Click listeners capture the current item and are set again on every
 * bind, so a recycled row reports the item it now shows.
 */
package com.dallevex.pitaya.moment.multi.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.MomentInfo
import com.duowan.kiwi.base.moment.api.pitaya.PitayaMomentStatisticInfo
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnMomentOperationListener
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo
import com.duowan.kiwi.base.moment.data.findAttachment
import com.duowan.kiwi.base.moment.widget.TextViewWithShowMore
import com.duowan.kiwi.base.moment.widget.ThreeCommentsLayout
import com.duowan.kiwi.ui.widget.CircleImageView
import com.duowan.kiwi.ui.widget.ThumbUpButton
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.moment.multi.util.MomentContentParser
import com.dallevex.pitaya.moment.widget.PitayaAccompanyFeedContainer
import me.drakeet.multitype.ItemViewBinder

/**
 * HOLDER links a subclass's own section holder to the row holder, so onBindMultipleView receives
 * that exact type without casting.
 */
abstract class MomentViewBinder<HOLDER : MomentViewBinder.MultiViewHolder>(
        @JvmField val listener: OnMomentOperationListener
) : ItemViewBinder<MomentInfo, MomentViewBinder.MomentViewHolder<out HOLDER>>() {

    companion object {
        const val TAG = "MomentViewBinder"
    }

    abstract fun onCreateMultipleViewHolder(): HOLDER

    abstract fun onBindMultipleView(holder: HOLDER, item: MomentInfo)

    interface MultiViewHolder {
        fun onCreateMultiView(parent: ViewGroup)
    }

    /**
     * All shared child views are looked up once, when the row is created, and are reused across
     * every later bind of the recycled row.
     */
    open class MomentViewHolder<HOLDER : MultiViewHolder>(
            v: View,
            val multiViewHolder: HOLDER
    ) : RecyclerView.ViewHolder(v) {
        val avatar = v.findViewById<CircleImageView>(R.id.moment_item_avatar)
        val nick = v.findViewById<TextView>(R.id.moment_item_nick)
        val date = v.findViewById<TextView>(R.id.moment_item_calendar)
        val isOnTop = v.findViewById<TextView>(R.id.moment_is_on_top)
        val menu = v.findViewById<ImageView>(R.id.moment_item_menu)
        val content = v.findViewById<TextViewWithShowMore>(R.id.moment_item_content)

        /**
         * The frame is handed to multiViewHolder as soon as it is found, so the subclass's views
         * exist before the first onBindMultipleView call; multiViewHolder is a constructor
         * parameter and is already set at this point.
         */
        val multiType = v.findViewById<FrameLayout>(R.id.moment_item_type).also {
            multiViewHolder.onCreateMultiView(it)
        }

        val subCommentsArrow = v.findViewById<ImageView>(R.id.moment_sub_comment_arrow)
        val subComments = v.findViewById<ThreeCommentsLayout>(R.id.moment_sub_comments)
        val accompany = v.findViewById<PitayaAccompanyFeedContainer>(R.id.moment_item_accompany)

        val comment = v.findViewById<SimpleDraweeView>(R.id.moment_item_comment)
        val commentCnt = v.findViewById<TextView>(R.id.moment_item_comment_cnt)
        val like = v.findViewById<ThumbUpButton>(R.id.moment_item_like)
        val share = v.findViewById<SimpleDraweeView>(R.id.moment_item_share)
        val shareCnt = v.findViewById<TextView>(R.id.moment_item_share_cnt)
        val errorMsg = v.findViewById<TextView>(R.id.moment_publish_error)
    }

    /**
     * The listener fills the avatar, nick, date and pinned label; the avatar click is replaced on
     * each bind so it refers to the current item.
     */
    open fun bindAuthorInfo(holder: MomentViewHolder<out HOLDER>, item: MomentInfo) {
        listener.apply {
            onBindAnchorInfo(
                    holder.avatar, holder.nick, holder.date, holder.isOnTop, item
            )
        }
        holder.avatar.setOnClickListener { v ->
            listener.onClickAvatar(v, item)
        }
    }

    open fun bindMenu(holder: MomentViewHolder<out HOLDER>, item: MomentInfo) {
        listener.onBindMoreMenu(holder.menu, item)
    }

    /**
     * Only ErrorMomentInfo items show the error row, and an empty or whitespace-only errorMsg
     * falls back to fixed text. The else branch hides the row, which a recycled row needs if it
     * showed an error for an earlier item.
     */
    open fun bindPublishError(holder: MomentViewHolder<out HOLDER>, item: MomentInfo) {
        if (item is ErrorMomentInfo) {
            holder.errorMsg.visibility = View.VISIBLE
            holder.errorMsg.text = item.errorMsg.takeIf { it.isNotBlank() } ?: "发送失败，点击重试"

            holder.errorMsg.setOnClickListener { v ->
                listener.onClickMomentError(v, item)
            }
        } else {
            holder.errorMsg.visibility = View.GONE
        }
    }

    /**
     * The parser builds the body text with callbacks for keyword spans and @ spans, each bound to
     * this item. Both the text view and the whole row route to onClickContent, so a tap outside a
     * span opens the same target.
     */
    open fun bindContent(holder: MomentViewHolder<out HOLDER>, item: MomentInfo) {
        val content = MomentContentParser.buildMainBody(item, { v ->
            listener.onClickKeyWord(v, item)
        }, { v, atInfo ->
            listener.onClickAtSpan(v, atInfo, item)
        })

        listener.onBindContent(holder.content, content, item)

        holder.content.setOnClickListener { v ->
            listener.onClickContent(v, item)
        }
        holder.itemView.setOnClickListener { v ->
            listener.onClickContent(v, item)
        }
    }

    /**
     * The comment icon and its count share one handler, as do the share icon and its count, so
     * either view can be tapped.
     */
    open fun bindControl(holder: MomentViewHolder<out HOLDER>, item: MomentInfo) {
        listener.apply {
            onBindThumpUpButton(holder.like, item)
            onBindCommentView(holder.comment, holder.commentCnt, item)
        }

        holder.comment.setOnClickListener { v ->
            listener.onClickComment(v, item)
        }
        holder.commentCnt.setOnClickListener { v ->
            listener.onClickComment(v, item)
        }

        listener.onBindShareView(holder.share, holder.shareCnt, item)

        holder.share.setOnClickListener { v ->
            listener.onClickShare(v, item)
        }
        holder.shareCnt.setOnClickListener { v ->
            listener.onClickShare(v, item)
        }
    }

    /**
     * Type 1 attachments are read as AccompanyMasterSkillDetail. If there is none, or setAccompany
     * throws, the container is hidden, so a bad attachment only removes this section.
     */
    open fun bindAccompany(holder: MomentViewHolder<out HOLDER>, item: MomentInfo) {
        // attachment type 1 carries the accompany skill detail
        item.findAttachment(1, AccompanyMasterSkillDetail())?.let { detail ->
            try {
                holder.accompany.visibility = View.VISIBLE
                holder.accompany.setAccompany(detail, true)

                holder.accompany.setOnClickListener {
                    listener.onClickAccompany(it, detail, item)
                }
            } catch (e: Exception) {
                holder.accompany.visibility = View.GONE
            }

        } ?: run {
            holder.accompany.visibility = View.GONE
        }


    }

    open fun bindSubComment(holder: MomentViewHolder<out HOLDER>, item: MomentInfo) {
        // Both views are passed together, and the listener decides how they are shown.
        listener.onBindSubCommentsView(listOf(holder.subComments, holder.subCommentsArrow), item)
    }

    open fun bindStatisticInfo(holder: MomentViewHolder<out HOLDER>, item: MomentInfo) {
        // A new statistic wrapper for this item replaces the tag on every bind, so code that reads
        // this key from the row finds the item now shown.
        holder.itemView.setTag(R.id.moment_tag_statistic, PitayaMomentStatisticInfo(item))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MomentViewHolder<HOLDER> {
        // attachToRoot is false because RecyclerView attaches rows itself; each row also gets its
        // own new section holder.
        val contentView = inflater.inflate(R.layout.moment_pitaya_item_moment, parent, false)
        return MomentViewHolder(contentView, onCreateMultipleViewHolder())
    }

    /**
     * Every section is bound again, including the ones that may be hidden, so no visibility or
     * listener set for a recycled row's earlier item is left behind.
     */
    override fun onBindViewHolder(holder: MomentViewHolder<out HOLDER>, item: MomentInfo) {
        bindAuthorInfo(holder, item)
        bindMenu(holder, item)
        bindContent(holder, item)
        onBindMultipleView(holder.multiViewHolder, item)
        bindControl(holder, item)
        bindAccompany(holder, item)
        bindSubComment(holder, item)
        bindPublishError(holder, item)
        bindStatisticInfo(holder, item)
    }
}
