/*
 * Wraps another OnPictureMomentOperationListener and forwards every property and callback to it
 * unchanged. The one exception is picture clicks, which also report the moment to
 * HomeMomentStatistic after forwarding. The getters read through to the wrapped listener on each
 * access, so it stays the single source of context, origin and accompany source type.
 */
package com.dallevex.pitaya.home.main.subscribe.presenter

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.MomentAtContent
import com.duowan.HUYA.MomentInfo
import com.duowan.kiwi.base.moment.api.pitaya.MomentFrom
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnPictureMomentOperationListener
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo
import com.duowan.kiwi.ui.widget.ThumbUpButton
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.home.main.subscribe.statistic.HomeMomentStatistic

/**
 * impl is public, so callers holding this wrapper can reach the wrapped listener directly, and
 * clicks sent straight to it skip the statistic report.
 */
class HomeSubscribePictureMomentOperationListener(
    val impl: OnPictureMomentOperationListener
) : OnPictureMomentOperationListener {

    /**
     * Each of these getters delegates on every read instead of caching, so any value impl changes
     * later is seen here too.
     */
    override val accompanyOrderSrcType: Int
        get() = impl.accompanyOrderSrcType

    override val from: MomentFrom
        get() = impl.from

    override val context: FragmentActivity
        get() = impl.context

    override fun onBindMoreMenu(view: View, item: MomentInfo) {
        impl.onBindMoreMenu(view, item)
    }

    override fun onBindAnchorInfo(
        avatar: SimpleDraweeView,
        name: TextView,
        date: TextView,
        isOnTop: TextView,
        item: MomentInfo
    ) {
        impl.onBindAnchorInfo(avatar, name, date, isOnTop, item)
    }
    override fun onBindCommentView(icon: SimpleDraweeView, text: TextView, item: MomentInfo) {
        impl.onBindCommentView(icon, text, item)
    }

    override fun onBindShareView(icon: SimpleDraweeView, text: TextView, item: MomentInfo) {
        impl.onBindShareView(icon, text, item)
    }

    override fun onBindSubCommentsView(view: List<View>, item: MomentInfo) {
        impl.onBindSubCommentsView(view, item)
    }

    override fun onBindThumpUpButton(view: ThumbUpButton, item: MomentInfo) {
        impl.onBindThumpUpButton(view, item)
    }

    override fun onBindContent(view: View, content: CharSequence, item: MomentInfo) {
        impl.onBindContent(view, content, item)
    }

    override fun onClickContent(view: View, item: MomentInfo) {
        impl.onClickContent(view, item)
    }

    override fun onClickAvatar(view: View, item: MomentInfo) {
        impl.onClickAvatar(view, item)
    }

    override fun onClickShare(view: View, item: MomentInfo) {
        impl.onClickShare(view, item)
    }

    /**
     * Error placeholders carry ErrorMomentInfo rather than MomentInfo and are forwarded with no
     * statistic report.
     */
    override fun onClickMomentError(view: View, item: ErrorMomentInfo) {
        impl.onClickMomentError(view, item)
    }

    /**
     * The report runs only after impl.onClickPicture returns, so an exception there skips it; the
     * picture index is not passed to the statistic.
     */
    override fun onClickPicture(view: View, index: Int, item: MomentInfo) {
        // 点击图片
        impl.onClickPicture(view, index, item)
        // 统计数据
        HomeMomentStatistic.clickMoment(item)
    }

    /**
     * Keyword, comment, accompany and at-span clicks are forwarded only, so
     * HomeMomentStatistic.clickMoment counts picture clicks alone.
     */
    override fun onClickKeyWord(view: View, item: MomentInfo) {
        impl.onClickKeyWord(view, item)
    }

    override fun onClickComment(view: View, item: MomentInfo) {
        impl.onClickComment(view, item)
    }

    override fun onClickAccompany(view: View, detail: AccompanyMasterSkillDetail, item: MomentInfo) {
        impl.onClickAccompany(view, detail, item)
    }

    override fun onClickAtSpan(view: View, at: MomentAtContent, item: MomentInfo) {
        impl.onClickAtSpan(view, at, item)
    }
}
