/*
 * Binds one ImNotifyMessage to an interaction-notification row in a multitype RecyclerView list.
 * onBindViewHolder runs three steps in order. First it fills the avatar, the interaction sentence,
 * a description chosen by momNotifyType and the time. Then it sets up the cover thumbnail and play
 * badge, and finally it attaches the row and avatar click listeners. Views are looked up by id on
 * every bind instead of being kept in the holder. isVideo is shared by the description placeholder
 * and the play badge, so both agree on what counts as a video.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.duowan.ark.app.BaseApp
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.im.ui.widgets.InteractTextView
import com.duowan.kiwi.kotlinext.so
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.im.impl.domain.ImNotifyMessage
import com.dallevex.pitaya.im.impl.interact.ImInteractStatistic
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder
import app.core.ImageConfigConstants.DisplayConfigs
import app.core.KRouterCore
import app.core.ServiceCenter2
import app.core.ViewInflater

class ImInteractItemViewBinder : ItemViewBinder<ImNotifyMessage, CommonRecyclerViewHolder>() {

    /**
     * Resolved once per binder instance from the application context, and passed as the page title
     * whenever a row click opens comment detail.
     */
    val COMMENT_DETAIL_TITLE: String = BaseApp.gContext.getString(R.string.title_comment)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        CommonRecyclerViewHolder(ViewInflater.inflate(parent.context, parent, R.layout.item_im_interact))

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: ImNotifyMessage) {
        bindMiddlePart(holder, item)
        bindRightPart(holder, item)
        bindClickListener(holder.itemView.context, holder, item)
    }

    private fun bindMiddlePart(holder: CommonRecyclerViewHolder, item: ImNotifyMessage) {
        holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_avatar).setImageURI(item.headUrl)
        holder.itemView.findViewById<InteractTextView>(R.id.tv_interact)
            .setInteractText(
                item.name,
                item.actionString,
                item.targetName
            )
        val tvDesc = holder.itemView.findViewById<TextView>(R.id.tv_desc)

        // momNotifyType picks the description source. Type 1 prefers the reply content, then the
        // moment title, then a placeholder. Type 2 always uses the moment title, and any other
        // value uses contentString. Every non-placeholder text goes through the emoticon matchText
        // and is set as SPANNABLE.
        when (item.momNotifyType) {
            1 -> {
                // Reply content is shown only when both conditions hold. For example, pCommentId 0
                // with content "hi" still falls through to the moment title branch.
                if (item.pCommentId > 0L && item.contentString.isNullOrEmpty().not()) {
                    tvDesc.setText(ServiceCenter2.getService(IEmoticonComponent::class.java).module.matchText(
                        BaseApp.gContext,
                        item.contentString
                    ), TextView.BufferType.SPANNABLE)
                } else {
                    if (item.momentTitle.isNullOrEmpty()) {
                        // With no title and no positive momentId there is nothing to describe, so
                        // the text is set to empty explicitly. A recycled row would otherwise keep
                        // the previous item's description.
                        if (item.momentId <= 0) {
                            tvDesc.text = ""
                        } else {
                            // When the moment is neither a video nor has a cover, the text is
                            // cleared.
                            if (isVideo(item)) tvDesc.text = BaseApp.gContext.resources.getText(R.string.str_video)
                            else if (item.momentCover.isNullOrEmpty().not()) tvDesc.text = BaseApp.gContext.resources.getText(R.string.str_picture)
                            else tvDesc.text = ""

                        }
                    } else {
                        tvDesc.setText(ServiceCenter2.getService(IEmoticonComponent::class.java).module.matchText(
                            BaseApp.gContext,
                            item.momentTitle
                        ), TextView.BufferType.SPANNABLE)
                    }
                }
            }
            2 -> {
                tvDesc.setText(ServiceCenter2.getService(IEmoticonComponent::class.java).module.matchText(
                    BaseApp.gContext,
                    item.momentTitle
                ), TextView.BufferType.SPANNABLE)
            }
            else -> {
                tvDesc.setText(ServiceCenter2.getService(IEmoticonComponent::class.java).module.matchText(
                    BaseApp.gContext,
                    item.contentString
                ), TextView.BufferType.SPANNABLE)
            }
        }
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = item.timeText
    }

    private fun bindRightPart(holder: CommonRecyclerViewHolder, item: ImNotifyMessage) {
        // Visibility is set on every bind, whether or not there is a cover, so a recycled row
        // never keeps a stale thumbnail visible.
        holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_thumb).apply {
            item.momentCover.isNullOrEmpty().not().so {
                visibility = View.VISIBLE
            } ?: run { visibility = View.GONE }
        }

        // The image request is made only when a cover URL exists, matching the visibility set just
        // above.
        if (item.momentCover.isNullOrEmpty().not()) {
            ImageLoader.getInstance().displayImage(
                item.momentCover,
                holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_thumb),
                DisplayConfigs.defaultRgbConfig
            )
        }
        // The badge follows isVideo alone and does not depend on whether a cover is present.
        holder.itemView.findViewById<ImageView>(R.id.iv_thumb_play).apply {
            isVideo(item).so { visibility = View.VISIBLE } ?: run { visibility = View.GONE }
        }
    }

    private fun bindClickListener(context: Context, holder: CommonRecyclerViewHolder, item: ImNotifyMessage) {
        // If sActionUrl is empty, routing depends on momNotifyUid, and any other uid makes the
        // click do nothing except the statistic below. If sActionUrl is non-empty, it is opened
        // directly.
        holder.itemView.setOnClickListener {
            when {
                item.sActionUrl.isNullOrEmpty() -> {
                    when {
                        item.momNotifyUid == 1860462485L -> {
                            // When momentId equals pCommentId, comment detail opens on commentId,
                            // otherwise on pCommentId. Both calls pass the same remaining
                            // arguments.
                            if (item.momentId == item.pCommentId) {
                                RouterHelper.toCommentDetail(
                                    context, item.momentId, item.momentType, item.momPostUid,
                                    item.commentId, true, COMMENT_DETAIL_TITLE, 0
                                )
                            } else {
                                RouterHelper.toCommentDetail(
                                    context, item.momentId, item.momentType, item.momPostUid,
                                    item.pCommentId, true, COMMENT_DETAIL_TITLE, 0
                                )
                            }
                        }
                        // This branch needs a positive momentId, so a zero or negative id leaves
                        // the click without navigation.
                        item.momNotifyUid in listOf(1860749853L, 1099531740257L) && item.momentId > 0L -> {
                            KRouterCore.builderFromString("pitayamoment/complex")
                                .withLong("moment_id", item.momentId).start(context)
                        }
                    }
                }
                else -> {
                    // Fixed src and videosource parameters are appended with "&", and the route is
                    // started from the clicked view's context.
                    KRouterCore.builderFromString(
                        item.sActionUrl.toString() +
                                "&src=sharetomsg&videosource=NoPlaceHolderACRcmdMomentListProvider"
                    ).start(it.context)
                }
            }
            // Runs after every branch, including uids that trigger no navigation.
            ImInteractStatistic.clickInteractItem(item.momNotifyUid)
        }

        // The avatar has its own listener, so an avatar tap opens the profile of item.uid instead
        // of running the row routing.
        holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_avatar).apply {
            setOnClickListener {
                RouterHelper.personalPage(context, item.uid)
                // The report label depends only on momNotifyType: 0 reports the comment tab event
                // and every other value reports the other tab event.
                if (item.momNotifyType == 0) {
                    ServiceCenter2.getService(IReportModule::class.java).event("Click/Interact/CommentTab/Avatar")
                } else {
                    ServiceCenter2.getService(IReportModule::class.java).event("Click/Interact/ZanTab/Avatar")
                }
            }
        }
    }

    /**
     * Either condition is enough. For example, momentType 2 with vid 5 counts as a video, and
     * momentType 1 with vid 0 does too.
     */
    private fun isVideo(item: ImNotifyMessage) = item.momentType == 1 || item.vid > 0
}
