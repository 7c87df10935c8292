/*
 * Binds one top-level comment into a recycler row: extension functions on CommentInfo bind the
 * head, content and control parts, and this binder adds a preview of up to three replies plus a
 * show-all button. Each reply line is a spannable built from clickable nicknames, an optional
 * author badge, an optional reply-to target and emoticon-matched content. Every click goes to the
 * CommentClickCallBack, which opens profiles, the action dialog or the comment detail screen.
 * Because rows are recycled, every branch sets visibility explicitly so state from a previous item
 * cannot survive.
 */
package com.dallevex.pitaya.moment.widget.viewbinder

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.duowan.HUYA.CommentInfo
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.ui.widget.ClickableSpanTextView
import com.duowan.kiwi.ui.widget.thumbup.ThumbUpConstants
import com.dallevex.mtp.utils.FP
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder
import app.core.CenteredImageSpan2
import app.core.ColoredClickSpan
import app.core.ServiceCenter2
import app.core.ViewInflater

class CommentItemViewBinder(val callBack: CommentClickCallBack) :
    ItemViewBinder<CommentInfo, CommonRecyclerViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommonRecyclerViewHolder {
        val root = ViewInflater.inflate(inflater.context, parent, R.layout.item_comment_layout)
        return CommonRecyclerViewHolder(root)
    }

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: CommentInfo) {
        item.bindHeadPart(holder, callBack)
        item.bindContentPart(holder, callBack)
        item.bindControlPart(holder, callBack)
        bindSubComments(holder, item)
    }

    private fun bindSubComments(holder: CommonRecyclerViewHolder, topComment: CommentInfo) {
        val brifReplies = topComment.vComment

        val ivSubCommentArrow = holder.itemView.findViewById<ImageView>(R.id.ivSubCommentArrow)
        val subCommentContainer =
            holder.itemView.findViewById<LinearLayout>(R.id.subCommentContainer)

        // The preview is hidden only when there is no reply list, or when the list is empty and
        // the reply count is 0; an empty list with iReplyCount 5 still shows the container, with
        // all three lines hidden and the show-all button visible.
        if (brifReplies == null || (brifReplies.isEmpty() && topComment.iReplyCount == 0)) {
            ivSubCommentArrow.visibility = View.GONE
            subCommentContainer.visibility = View.GONE
        } else {
            ivSubCommentArrow.visibility = View.VISIBLE
            subCommentContainer.visibility = View.VISIBLE
            val subCommentViews = arrayOf<ClickableSpanTextView>(
                holder.itemView.findViewById(R.id.tvSubComment1),
                holder.itemView.findViewById(R.id.tvSubComment2),
                holder.itemView.findViewById(R.id.tvSubComment3)
            )
            // At most three fixed slots are filled from the first replies, and unused slots are
            // hidden, so replies past the third appear only behind the show-all button.
            for (i in 0..2) {
                if (i < brifReplies.size) {
                    val comment = brifReplies[i]
                    bindSubCommentItem(subCommentViews[i], comment)
                } else {
                    subCommentViews[i].visibility = View.GONE
                }
            }

            val showMoreBtnContainer =
                holder.itemView.findViewById<FrameLayout>(R.id.vShowMoreBtnContainer)
            if (needShowAll(topComment)) {
                showMoreBtnContainer.visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvShowMoreText).setText(
                    showMoreBtnContainer.context.getString(
                        R.string.Show_All_Comments,
                        topComment.iReplyCount
                    )
                )
            } else {
                showMoreBtnContainer.visibility = View.GONE
            }

            // The listener is set even while the button is hidden, and it opens the detail screen
            // for the top comment.
            showMoreBtnContainer.setOnClickListener {
                callBack.showCommentDetail(topComment)
            }
        }
    }

    /**
     * More than three previewed replies always need the button, since only three lines exist.
     * Otherwise the button shows when iReplyCount exceeds the number of previewed replies with
     * iStatus 0: two previewed replies, one of them at status 0, with iReplyCount 2 give 2 > 1, so
     * it shows.
     */
    private fun needShowAll(topComment: CommentInfo) : Boolean {
        val vComment = topComment.vComment ?: emptyList<CommentInfo>()
        val size = vComment.size
        if (size > 3)
            return true

        var normalCount = 0
        for (cmt in vComment) {
            if (cmt.iStatus == 0)
                ++ normalCount
        }
        return topComment.iReplyCount > normalCount
    }

    private fun bindSubCommentItem(textView: ClickableSpanTextView, comment: CommentInfo) {
        textView.visibility = View.VISIBLE
        val content = buildCommentContent(textView.context, comment)
        textView.text = content
        // A tap on the line opens the action dialog for this reply, not for the top comment.
        textView.setOnClickListener {
            callBack?.showCommentActionDialog(comment)
        }
    }

    private fun buildCommentContent(context: Context, comment: CommentInfo): CharSequence {
        val builder = SpannableStringBuilder()
        // Author replies get the badge appended to the nickname, and the clickable span set next
        // covers the whole builder, so the badge also opens the replier's profile.
        if (comment.isAuthorComment(callBack.mMomentAuthorUid)) {
            builder.append(addAuthorToNick(context, comment.sNickName))
        } else {
            builder.append(comment.sNickName)
        }
        builder.setSpan(
            object : ColoredClickSpan(ThumbUpConstants.thumbUpActiveColor,
                ThumbUpConstants.thumbUpInactiveColor, false) {
                override fun onClick(widget: View) {
                    callBack?.goPersonalHome(comment.lUid, comment.sNickName, comment.sIconUrl)
                }
            },
            0,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // When lReplyToComId is 0 the nickname is followed directly by a colored full-width colon;
        // otherwise thumbUpText and the reply target's clickable nickname come before the colon.
        if (comment.lReplyToComId == 0L) {
            val semicolonStr = SpannableString("：")
            semicolonStr.setSpan(
                ForegroundColorSpan(ThumbUpConstants.thumbUpActiveColor),
                0,
                semicolonStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(semicolonStr)
        }

        if (comment.lReplyToComId != 0L) {
            builder.append(ThumbUpConstants.thumbUpText)
            val replyToNickName = SpannableString(comment.sReplyToNickName)
            replyToNickName.setSpan(
                object : ColoredClickSpan(ThumbUpConstants.thumbUpActiveColor,
                    ThumbUpConstants.thumbUpInactiveColor, false) {
                    override fun onClick(widget: View) {
                        callBack?.goPersonalHome(comment.lReplyToUid, comment.sReplyToNickName, "")
                    }
                }, 0, replyToNickName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(replyToNickName)
            val semicolonStr = SpannableString("：")
            semicolonStr.setSpan(
                ForegroundColorSpan(ThumbUpConstants.thumbUpActiveColor),
                0,
                semicolonStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(semicolonStr)
        }
        // The content passes through the emoticon service's matchText, and an empty result is
        // skipped, so the line can end at the colon.
        val module =
            ServiceCenter2.getService(IEmoticonComponent::class.java).module
        val contentSpan = module.matchText(BaseApp.gContext, comment.sContent)
        if (!FP.empty(contentSpan)) {
            builder.append(contentSpan)
        }
        return builder
    }

    private fun addAuthorToNick(context: Context, nickName: String?): SpannableString {
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.base_moment_detail_list_author_icon)
        if (drawable == null) {
            return SpannableString(nickName)
        }
        // The trailing character exists only to carry the image span, which draws the badge in its
        // place.
        val string = SpannableString(nickName + "t")
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val dpVal = 4
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpVal.toFloat(),
            context.resources.displayMetrics
        ).toInt()
        // Bounds start 4dp from the left so the badge sits apart from the name; e.g. at density 2
        // a 30×30 icon gets bounds (8, 0, 38, 30).
        drawable.setBounds(margin, 0, width + margin, height)
        val span = CenteredImageSpan2(drawable)
        string.setSpan(span, string.length - 1, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

}
