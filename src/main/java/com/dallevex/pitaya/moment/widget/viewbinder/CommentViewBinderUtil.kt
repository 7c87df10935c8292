/*
 * Fills a recycled comment row from a CommentInfo in three parts, each looking up views by id in
 * holder.itemView and forwarding taps to CommentClickCallBack. The head part binds the avatar,
 * nickname and author badge, the content part the reply prefix and message, and the control part
 * the time, thumb-up and reply button. Toggling the thumb-up changes the CommentInfo object
 * itself, so a later rebind shows the same state and count. updateAuthorLike is shared by the
 * content and control parts to show or hide the line saying the author liked the comment.
 */
package com.dallevex.pitaya.moment.widget.viewbinder

import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.duowan.HUYA.CommentInfo
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.ui.widget.ClickableSpanTextView
import com.duowan.kiwi.ui.widget.ThumbUpButton
import com.duowan.kiwi.ui.widget.thumbup.ThumbUpConstants
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder

import app.core.ColoredClickSpan
import app.core.ServiceCenter2
import app.core.TimeFormatUtil

/**
 * Built once when the file loads and shared by every avatar: decoding as RGB_565 uses 2 bytes per
 * pixel instead of 4 for ARGB_8888, the image is drawn circular, and the default head drawable
 * shows while loading and on error.
 */
private val IMAGE_OPTIONS = IImageLoaderStrategy.ImageDisplayConfigBuilder().run {
    setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>().setBitmapConfig(Bitmap.Config.RGB_565)))
    setPlaceholderResId(R.drawable.comm_ic_head)
    setCircular(true)
    setErrorResId(R.drawable.comm_ic_head)
    build()
}


fun CommentInfo.bindHeadPart(holder: CommonRecyclerViewHolder, callBack: CommentClickCallBack) {
    holder.itemView.findViewById<SimpleDraweeView>(R.id.comment_avatar).run {
        ImageLoader.getInstance().displayImage(this@bindHeadPart.sIconUrl, this, IMAGE_OPTIONS)
        // The avatar and the nickname open the same personal home, with the commenter's uid,
        // nickname and icon url.
        setOnClickListener { callBack.goPersonalHome(this@bindHeadPart.lUid, this@bindHeadPart.sNickName, this@bindHeadPart.sIconUrl) }
    }
    holder.itemView.findViewById<TextView>(R.id.comment_nickname).run {
        paint.isFakeBoldText = true
        text = this@bindHeadPart.sNickName
        // An iTopStatus of 1 puts the comment_top drawable to the right of the nickname. Any other
        // value clears the drawables, so a recycled row does not keep the icon from an earlier
        // pinned comment.
        if (this@bindHeadPart.iTopStatus == 1) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.comment_top), null)
        } else {
            setCompoundDrawables(null, null, null, null)
        }
        setOnClickListener { callBack.goPersonalHome(this@bindHeadPart.lUid, this@bindHeadPart.sNickName, this@bindHeadPart.sIconUrl) }
    }
    holder.itemView.findViewById<ImageView>(R.id.authorLabelImageView).run {
        // The badge shows only when the commenter's uid equals mMomentAuthorUid from the callback.
        visibility = if (this@bindHeadPart.isAuthorComment(callBack.mMomentAuthorUid)) View.VISIBLE else View.GONE
    }
}


fun CommentInfo.bindContentPart(holder: CommonRecyclerViewHolder, callBack: CommentClickCallBack) {

    holder.itemView.findViewById<View>(R.id.comment_more).setOnClickListener {
        callBack.showCommentActionDialog(this@bindContentPart)
    }
    holder.itemView.findViewById<ClickableSpanTextView>(R.id.comment_content).run {

        val spannableString = SpannableStringBuilder()

        // Reply prefix: tapping the replied user's nickname opens their personal home
        if (this@bindContentPart.lReplyToComId > 0 && this@bindContentPart.lReplyToUid != this@bindContentPart.lUid) {
            // The prefix is added only for a reply to another comment (lReplyToComId > 0) that is
            // aimed at someone else. A reply to one's own uid shows no prefix.
            spannableString.append(ThumbUpConstants.thumbUpText)
            val replyNickName = this@bindContentPart.sReplyToNickName + "："
            spannableString.append(replyNickName)
            // The click span starts where the nickname is found and ends after its full-width
            // colon. For example, "Ann：" found at index 3 gives the range 3 to 7.
            val itemStart = spannableString.indexOf(replyNickName)
            val itemEnd = itemStart + replyNickName.length
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the content appended right after the nickname from
            // growing the clickable range.
            spannableString.setSpan(
                    object : ColoredClickSpan(ThumbUpConstants.thumbUpColor, ThumbUpConstants.thumbUpInactiveColor, false) {
                        override fun onClick(widget: View) {
                            // An empty icon url is passed because the reply fields hold no avatar
                            // for the replied user.
                            callBack.goPersonalHome(this@bindContentPart.lReplyToUid, this@bindContentPart.sReplyToNickName, "")
                        }
                    }
                    , itemStart
                    , itemEnd
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The result of the emoticon module's matchText on sContent comes after any reply prefix.
        spannableString.append(ServiceCenter2.getService(IEmoticonComponent::class.java).module.matchText(holder.itemView.context, this@bindContentPart.sContent))

        text = spannableString

    }

    // This runs on every bind, so a recycled row shows the author-liked line for this comment and
    // not for the one bound before it.
    updateAuthorLike(holder, this, callBack)
}


fun CommentInfo.bindControlPart(holder: CommonRecyclerViewHolder, callBack: CommentClickCallBack)
{
    // A count of zero or less shows an empty label instead of a number. Positive counts are
    // formatted with formatCHNUnitUseDownMode.
    fun setLikeNum(info: CommentInfo, holder: CommonRecyclerViewHolder) {
        val count = info.iFavorCount
        val tvThumb = holder.itemView.findViewById<TextView>(R.id.comment_like_num)
        val text = if (count > 0) DecimalFormatHelper.formatCHNUnitUseDownMode(count.toLong()) else ""
        tvThumb.text = text
    }

    holder.itemView.findViewById<TextView>(R.id.comment_time).text = TimeFormatUtil.formatTime(this.iCTime)
    holder.itemView.findViewById<ThumbUpButton>(R.id.comment_thumb_up).run {
        visibility = View.VISIBLE
        // An iOpt of 1 starts the button in the liked state.
        setState(this@bindControlPart.iOpt == 1)
        // The listener writes back into the comment: liking a comment with 5 favors sets iOpt to 1
        // and the count to 6, and unliking sets them back to 0 and 5.
        setOnLikeStateChangedListener { like, _ ->
            val comment = this@bindControlPart
            // The check runs at tap time against the logged-in uid. Only the moment author's own
            // tap changes iFavoredByOnwer and refreshes the author-liked line.
            val isAuthor = ServiceCenter2.getService(ILoginModule::class.java).uid == callBack.mMomentAuthorUid
            if (like) {
                comment.iOpt = 1
                comment.iFavorCount++
                setLikeNum(comment, holder)
                if (isAuthor) {
                    comment.iFavoredByOnwer = 1
                    updateAuthorLike(holder, comment, callBack)
                }
            } else {
                comment.iOpt = 0
                comment.iFavorCount--
                setLikeNum(comment, holder)
                if (isAuthor) {
                    comment.iFavoredByOnwer = 0
                    updateAuthorLike(holder, comment, callBack)
                }
            }
        }
        setStrategy(callBack.getThumbUpStrategy(this@bindControlPart))
    }
    // Shows the stored count on bind, before any tap.
    setLikeNum(this, holder)
    holder.itemView.findViewById<TextView>(R.id.comment_reply).setOnClickListener {
        callBack.showEditDialog(false, this@bindControlPart)
    }
}

fun CommentInfo.isAuthorComment(momentAuthorId: Long) = lUid == momentAuthorId
fun CommentInfo.isFavourByAuthor() = iFavoredByOnwer == 1
fun CommentInfo.isReplayAuthor(momentAuthorId: Long) = lReplyToUid == momentAuthorId

/**
 * When iFavoredByOnwer is 1, it shows the moment_author_liked string with mAuthorNick substituted
 * in; otherwise it hides the view.
 */
private fun updateAuthorLike(holder: CommonRecyclerViewHolder, comment: CommentInfo, callBack: CommentClickCallBack) {
     holder.itemView.findViewById<TextView>(R.id.authorLikeWarpTextView).run {
        if (comment.isFavourByAuthor()) {
            visibility = View.VISIBLE
            val string = getContext().resources.getString(R.string.moment_author_liked)
            val format = String.format(string, callBack.mAuthorNick)
            text = format
        } else {
            visibility = View.GONE
        }
    }
}
