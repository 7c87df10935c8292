/*
 * Wraps another OnMomentOperationListener and forwards every bind and click callback, plus the
 * from, context and accompanyOrderSrcType properties, to it unchanged. The one exception is video
 * taps, which this class handles itself. A tap first passes through two guards that can stop it
 * with a toast. Only a moment that passes both guards reaches gotoMomentPage and then the click
 * statistic, and both of those use the delegate's context and from.
 */
package com.dallevex.pitaya.moment.multi.operation

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.MomentAtContent
import com.duowan.HUYA.MomentInfo
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.moment.api.pitaya.MomentFrom
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnMomentOperationListener
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnVideoMomentOperationListener
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo
import com.duowan.kiwi.base.moment.data.auditing
import com.duowan.kiwi.ui.widget.ThumbUpButton
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.moment.multi.util.gotoMomentPage
import com.dallevex.pitaya.moment.multi.util.MomentStatistic

class PitayaVideoMomentOperationListener(private val delegate: OnMomentOperationListener) :
    OnMomentOperationListener, OnVideoMomentOperationListener {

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

    override val accompanyOrderSrcType: Int get() = delegate.accompanyOrderSrcType

    override fun onClickMomentError(view: View, item: ErrorMomentInfo) {
        delegate.onClickMomentError(view, item)
    }

    override val from: MomentFrom get() = delegate.from

    /**
     * Read from the delegate on every access. onClickVideo uses it both to open the moment page
     * and, through the same instance, as the source for navigation.
     */
    override val context: FragmentActivity get() = delegate.context

    override fun onClickAtSpan(view: View, at: MomentAtContent, item: MomentInfo) {
        delegate.onClickAtSpan(view, at, item)
    }

    /**
     * The two checks run in a fixed order, and the first match wins, so only one toast is ever
     * shown per tap.
     */
    override fun onClickVideo(view: View, item: MomentInfo) {
        // A zero id or any negative status counts as "no video". For example, lMomId = 5 with
        // iStatus = -1 stops here, and so does lMomId = 0 with any status. Neither case navigates
        // or records a statistic.
        if (item.lMomId == 0L || item.iStatus < 0) {
            ToastUtil.showToastResId(R.string.novideo)
            return
        }
        // Checked only after the id and status guard passes. A moment with id 0 that is also under
        // audit therefore shows the novideo toast, not the audit one.
        if (item.auditing()) {
            ToastUtil.showToastResId(R.string.moment_need_audit)
            return
        }
        // Navigation comes before the statistic. Taps blocked by either guard above are never
        // counted, and a throw from gotoMomentPage also skips the count.
        gotoMomentPage(context, item, from)
        MomentStatistic.clickMoment(item, from)
    }
}
