/*
 * Wraps another OnMomentOperationListener and hands every bind and click callback, plus the three
 * properties, straight to it, except picture taps, which it handles itself. A picture tap opens
 * the "videoPitaya/VideoPage" route for the tapped moment and then records a click statistic. The
 * from and context values are read through the delegate on each access, so the route's source and
 * its backstack flag follow whichever screen owns the delegate.
 */
package com.dallevex.pitaya.moment.multi.operation

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.MomentAtContent
import com.duowan.HUYA.MomentInfo
import com.duowan.kiwi.base.moment.api.pitaya.MomentFrom
import com.duowan.kiwi.base.moment.api.pitaya.toRouterSrc
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnMomentOperationListener
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnPictureMomentOperationListener
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo
import com.duowan.kiwi.ui.widget.ThumbUpButton
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.moment.multi.util.MomentStatistic

import app.core.KRouterCore

class PitayaPictureMomentOperationListener(private val delegate: OnMomentOperationListener) :
    OnPictureMomentOperationListener, OnMomentOperationListener {

    override fun onBindAnchorInfo(
        avatar: SimpleDraweeView,
        name: TextView,
        date: TextView,
        isOnTop: TextView,
        item: MomentInfo
    ) {
        delegate.onBindAnchorInfo(avatar, name, date, isOnTop, item)
    }

    override fun onBindContent(view: View, content: CharSequence, item: MomentInfo) {
        delegate.onBindContent(view, content, item)
    }

    override fun onBindShareView(icon: SimpleDraweeView, text: TextView, item: MomentInfo) {
        delegate.onBindShareView(icon, text, item)
    }

    override fun onBindThumpUpButton(view: ThumbUpButton, item: MomentInfo) {
        delegate.onBindThumpUpButton(view, item)
    }

    override fun onBindCommentView(icon: SimpleDraweeView, text: TextView, item: MomentInfo) {
        delegate.onBindCommentView(icon, text, item)
    }

    override fun onBindMoreMenu(view: View, item: MomentInfo) {
        delegate.onBindMoreMenu(view, item)
    }

    override fun onBindSubCommentsView(view: List<View>, item: MomentInfo) {
        delegate.onBindSubCommentsView(view, item)
    }

    override fun onClickAvatar(view: View, item: MomentInfo) {
        delegate.onClickAvatar(view, item)
    }

    override fun onClickContent(view: View, item: MomentInfo) {
        delegate.onClickContent(view, item)
    }

    override fun onClickKeyWord(view: View, item: MomentInfo) {
        delegate.onClickKeyWord(view, item)
    }

    override fun onClickShare(view: View, item: MomentInfo) {
        delegate.onClickShare(view, item)
    }

    override fun onClickComment(view: View, item: MomentInfo) {
        delegate.onClickComment(view, item)
    }

    override fun onClickAccompany(view: View, detail: AccompanyMasterSkillDetail, item: MomentInfo) {
        delegate.onClickAccompany(view, detail, item)
    }

    /**
     * Like from and context below, this is a getter that asks the delegate on every read rather
     * than storing a value, so any change on the delegate side shows here at once.
     */
    override val accompanyOrderSrcType: Int get() = delegate.accompanyOrderSrcType

    override fun onClickMomentError(view: View, item: ErrorMomentInfo) {
        delegate.onClickMomentError(view, item)
    }

    override val from: MomentFrom get() = delegate.from

    override val context: FragmentActivity get() = delegate.context

    override fun onClickAtSpan(view: View, at: MomentAtContent, item: MomentInfo) {
        delegate.onClickAtSpan(view, at, item)
    }

    /**
     * Builds the route from the moment's fields. lMomId becomes mom_id, index is passed unchanged
     * as showpictureindex, and from is turned into the src string by toRouterSrc.
     */
    override fun onClickPicture(view: View, index: Int, item: MomentInfo) {
        KRouterCore
            .builderFromString("videoPitaya/VideoPage")
            .withLong("mom_id", item.lMomId)
            .withString("videosource", "NoPlaceHolderACRcmdMomentListProvider")
            .withBoolean("backstackpersonalpage", "VideoPageActivity" == context.javaClass.simpleName)
            .withString("src", from.toRouterSrc())
            .withString("placeholdercoverimage", item.tVideoInfo?.sVideoBigCover)
            .withInt("showpictureindex", index)
            .start(context)
        // Runs after start(context) returns, so if starting the route throws, no click is counted.
        MomentStatistic.clickMoment(item, from)
    }
}
