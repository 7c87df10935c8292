/*
 * Binds MomentInfo fields to feed views and turns taps into dialogs, page navigation, a service
 * start or a toast. Each bind method writes text and counts, then sets visibility explicitly in
 * both branches. Click handlers choose their target from item fields or from the `from` value. The
 * class keeps no mutable state: context hosts every dialog and navigation, pageUid is forwarded
 * only to comment layouts, and accompanyOrderSrcType goes to accompany clicks and the
 * personal-page route.
 */
package com.dallevex.pitaya.moment.multi.operation

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.MomentAtContent
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.OrderSource
import com.duowan.ark.app.BaseApp
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.moment.api.pitaya.MomentFrom
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnMomentOperationListener
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo
import com.duowan.kiwi.base.moment.data.MomentMenu
import com.duowan.kiwi.base.moment.data.momentAuthorUid
import com.duowan.kiwi.base.moment.data.isPictureType
import com.duowan.kiwi.base.moment.data.isTextType
import com.duowan.kiwi.base.moment.fragment.CommentOptionDialogFragment
import com.duowan.kiwi.base.moment.fragment.PitayaCommentEditDialogFragment
import com.duowan.kiwi.base.moment.pojo.CommentVO
import com.duowan.kiwi.base.moment.thumbup.FeedThumbUpStrategy
import com.duowan.kiwi.base.moment.view.MomentShareDialogParams
import com.duowan.kiwi.base.moment.widget.TextViewWithShowMore
import com.duowan.kiwi.base.moment.widget.ThreeCommentsLayout
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.fagment.MenuDialogFragment
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.ThumbUpButton
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.pitaya.moment.activity.PublisherService
import com.dallevex.pitaya.moment.multi.util.MomentStatistic
import com.dallevex.pitaya.moment.multi.util.gotoMomentPage
import com.dallevex.pitaya.moment.share.PitayaMomentShareDialog
import com.dallevex.pitaya.moment.share.PitayaMomentShareDialogManager
import com.dallevex.pitaya.moment.widget.PitayaAccompanyFeedContainer

import app.core.BundleKeys
import app.core.ImageOptions2
import app.core.KRouterCore
import app.core.TimeFormatter4
import app.core.PersonalPageParams
import app.core.ServiceCenter2

internal open class PitayaMomentOperationListener(
    override val context: FragmentActivity,
    private val pageUid: Long = 0L,
    @OrderSource override val accompanyOrderSrcType: Int = 313,
    override val from: MomentFrom
) : OnMomentOperationListener {

    override fun onBindAnchorInfo(avatar: SimpleDraweeView, name: TextView, date: TextView, isOnTop: TextView, item: MomentInfo) {
        ImageLoader.getInstance().displayImage(item.sIconUrl, avatar, ImageOptions2.progressiveConfig)
        name.text = item.sNickName
        date.text = TimeFormatter4.formatEpochSecondsWithContext(BaseApp.gContext, item.iCTime.toLong())
       // The badge is shown only when iTopStatus is 1. The null check below hides it in every
       // other case, so each bind sets the visibility rather than keeping whatever an earlier bind
       // left.
       val notUsed = (item.iTopStatus == 1).so {
            isOnTop.visibility = View.VISIBLE
            isOnTop }
        if (notUsed == null) {
            isOnTop.visibility = View.GONE
        }
    }

    override fun onBindCommentView(icon: SimpleDraweeView, text: TextView, item: MomentInfo) {
        // The count is formatted with Chinese units, but the label is hidden at zero, so a moment
        // with no comments shows the icon alone.
        text.text = DecimalFormatHelper.formatWithCHNUnit(item.iCommentCount.toLong())
        val notUsed = (item.iCommentCount > 0).so {
            text.visibility = View.VISIBLE
            text }
        if (notUsed == null) {
            text.visibility = View.GONE
        }
    }

    override fun onBindContent(view: View, content: CharSequence, item: MomentInfo) {
        // Empty or whitespace-only content hides the view entirely.
        if (content.isBlank()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            // Only a TextViewWithShowMore receives the text; any other view type just has its
            // visibility turned on.
            if (view is TextViewWithShowMore) {
                view.apply {
                    setText(content)
                    setLineSpacingExtra(2131165659)
                }
            }
        }
    }

    override fun onBindMoreMenu(view: View, item: MomentInfo) {
        // The menu items are computed inside the click lambda, so MomentMenu.getItems runs on each
        // tap with the item captured at bind time.
        view.onSingleClick {
            MenuDialogFragment().apply {
                items = MomentMenu.getItems(item)
            }.show(context.supportFragmentManager, "MenuDialogFragment")
        }
    }

    override fun onBindShareView(icon: SimpleDraweeView, text: TextView, item: MomentInfo) {
        text.text = DecimalFormatHelper.formatWithCHNUnit(item.iShareCount.toLong())
        val notUsed = (item.iShareCount > 0).so {
            text.visibility = View.VISIBLE
            text }
        if (notUsed == null) {
            text.visibility = View.GONE
        }
    }

    override fun onBindSubCommentsView(view: List<View>, item: MomentInfo) {
        val vComment = item.vComment
        // With a null or empty comment list, every view passed in is hidden.
        if (vComment.isNullOrEmpty()) {
            view.forEach { it.visibility = View.GONE }
        } else {
            view.forEach { child ->
                child.visibility = View.VISIBLE
                // Views other than ThreeCommentsLayout are only made visible and get no comment
                // data.
                if (child is ThreeCommentsLayout) {
                    val layout: ThreeCommentsLayout = child
                    layout.setComments(
                        child.context,
                        item.iCommentCount,
                        item.vComment ?: emptyList(),
                        listOf(),
                        item.momentAuthorUid
                    ) { rootView, comment ->
                        val content: String
                        val replyType: Int
                        // A comment counts as a reply only when all three reply fields are set.
                        // For example, a comment with sReplyToNickName set but lReplyToComId 0
                        // falls to the plain branch: replyType 1, with the hint built as
                        // "name：content".
                        if (!comment.sReplyToNickName.isNullOrEmpty() && comment.lReplyToUid != 0L && comment.lReplyToComId != 0L) {
                            content = "${comment.sNickName}回复${comment.sReplyToNickName}：${comment.sContent}"
                            replyType = 2
                        } else {
                            content = "${comment.sNickName}：${comment.sContent}"
                            replyType = 1
                        }
                        // The option dialog receives the built CommentVO, with the reply type, the
                        // original comment, the moment author uid and the formatted hint.
                        CommentOptionDialogFragment.show(
                            context, CommentVO.Builder(replyType).apply {
                                fromCommentInfo(comment)
                                setMomUid(item.lUid)
                                setHint(content)
                            }.build(), true, 3
                        )
                    }
                    // The page uid is applied after the comments are set, on each bind of a
                    // ThreeCommentsLayout.
                    layout.setPageUid(pageUid)
                }
            }
        }
    }

    override fun onBindThumpUpButton(view: ThumbUpButton, item: MomentInfo) {
        // An iOpt of 1 marks the button as already liked. The strategy carries the moment id so
        // the thumb-up action targets this moment.
        view.setState(item.iOpt == 1)
        view.setCount(item.iFavorCount)
        view.setStrategy(FeedThumbUpStrategy().apply { setMomId(item.lMomId) })
    }

    override fun onClickAccompany(view: View, detail: AccompanyMasterSkillDetail, item: MomentInfo) {
        // The accompany stat object, the order source type and a fixed report path are handed to
        // the feed container's pay listener, which then handles the click.
        PitayaAccompanyFeedContainer.SkillPayClickListener(
            detail.tStat, accompanyOrderSrcType, "usr/click/skilllabel/userfeedpage"
        ).onClick(view)
    }

    override fun onClickAtSpan(view: View, at: MomentAtContent, item: MomentInfo) {
        RouterHelper.personalPage(context, at.lAtUid)
    }

    override fun onClickAvatar(view: View, item: MomentInfo) {
        // On a Personal feed an avatar tap does nothing; from any other source it opens the
        // author's personal page, passing the flag as the string "1".
        when(from) {
            MomentFrom.Personal -> {}
            else -> {
                KRouterCore.builderFromString("personalpage/personalPage")
                    .withLong(PersonalPageParams.uid, item.lUid)
                    .withString(BundleKeys.EXTRA_FLAG, 1.toString())
                    .withInt(PersonalPageParams.srcType, accompanyOrderSrcType)
                    .navigate(context)
            }
        }
    }

    override fun onClickComment(view: View, item: MomentInfo) {
        // A moment with zero comments opens the comment editor directly, built from the moment id
        // and author uid; otherwise the tap goes to the moment page.
        if (item.iCommentCount == 0) {
            PitayaCommentEditDialogFragment.show(context, CommentVO.create(item.lMomId, item.momentAuthorUid), false, false)
        } else {
            gotoMomentPage(context, item, from)
        }
    }

    override fun onClickContent(view: View, item: MomentInfo) {
        // The moment page is opened first, then the click statistic is recorded with the same item
        // and source.
        gotoMomentPage(context, item, from)
        MomentStatistic.clickMoment(item, from)
    }

    override fun onClickKeyWord(view: View, item: MomentInfo) {
        // Topic keywords have no destination: the tap shows a toast and reports the
        // Click/MomentsTopic event.
        ToastUtil.showToast("暂不支持话题广场，敬请期待")
        ServiceCenter2.getService(IReportModule::class.java)
            .event("Click/MomentsTopic")
    }

    override fun onClickMomentError(view: View, item: ErrorMomentInfo) {
        // The network is checked before retrying. When offline, only a toast appears and no
        // service is started.
        if (NetworkUtils.isNetworkAvailable()) {
            val intent = Intent(view.context, PublisherService::class.java)
            // The failed item travels to PublisherService as a Parcelable extra under the key
            // "momentInfo".
            intent.putExtra("momentInfo", item as Parcelable)
            view.context.startService(intent)
        } else {
            ToastUtil.showToast("没有网络，请检查网络设置")
        }
    }

    override fun onClickShare(view: View, item: MomentInfo) {
        // Moments that are neither picture nor text type open PitayaMomentShareDialog, with the
        // moment parcelled under "key_moment_info". Picture and text moments go through the share
        // manager with a URL that embeds lMomId.
        if (!item.isPictureType && !item.isTextType) {
            PitayaMomentShareDialog().apply {
                arguments = Bundle().also {
                    it.putParcelable("key_moment_info", item)
                }
            }.show(context.supportFragmentManager, "PitayaShareDialog")
        } else {
            PitayaMomentShareDialogManager.show(
                context,
                MomentShareDialogParams(
                    momentInfo = item,
                    shareUrl = "http://hd.app.example/h5/peiwanapp?action=hyaction%3Dmoment%26momentid%3D${item.lMomId}%26momenttype%3D3"
                )
            )
        }
    }
}
