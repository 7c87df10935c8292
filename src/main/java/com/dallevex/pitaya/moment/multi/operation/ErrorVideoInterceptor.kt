/*
 * Wraps another video-moment listener and forwards every call to it, except video clicks on
 * moments that are ErrorMomentInfo. Those clicks show the moment_status_deleted toast and stop
 * there. Binding callbacks, the other click callbacks and the three properties pass straight
 * through to actual. It matches the picture interceptor, except that it guards onClickVideo, which
 * takes no index.
 */
package com.dallevex.pitaya.moment.multi.operation

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.MomentAtContent
import com.duowan.HUYA.MomentInfo
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.moment.api.pitaya.MomentFrom
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnVideoMomentOperationListener
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo
import com.duowan.kiwi.ui.widget.ThumbUpButton
import com.facebook.drawee.view.SimpleDraweeView

/**
 * actual is the wrapped listener. It gets every call made here, except onClickVideo for an
 * ErrorMomentInfo item.
 */
class ErrorVideoInterceptor(val actual: OnVideoMomentOperationListener) : OnVideoMomentOperationListener {
    override fun onClickVideo(view: View, item: MomentInfo) {
        // For example, a tap on an ErrorMomentInfo item's video shows the toast and returns.
        // actual.onClickVideo never runs for it, so its playback handling never receives an error
        // item.
        if (item is ErrorMomentInfo) {
            // The string is resolved through the app-level BaseApp.gContext, not the tapped view's
            // context.
            ToastUtil.showToast(BaseApp.gContext.getString(R.string.moment_status_deleted))
            return
        }
        // Ordinary moments are passed on with the same view and item.
        actual.onClickVideo(view, item)
    }

    /**
     * These three properties read from actual on each access and store nothing, so they track the
     * wrapped listener's current values.
     */
    override val accompanyOrderSrcType: Int
        get() = actual.accompanyOrderSrcType

    override val context: FragmentActivity
        get() = actual.context

    override val from: MomentFrom
        get() = actual.from

    override fun onBindAnchorInfo(avatar: SimpleDraweeView, name: TextView, date: TextView, isOnTop: TextView, item: MomentInfo) {
        actual.onBindAnchorInfo(avatar, name, date, isOnTop, item)
    }

    override fun onBindCommentView(icon: SimpleDraweeView, text: TextView, item: MomentInfo) {
        actual.onBindCommentView(icon, text, item)
    }

    override fun onBindContent(view: View, content: CharSequence, item: MomentInfo) {
        actual.onBindContent(view, content, item)
    }

    override fun onBindMoreMenu(view: View, item: MomentInfo) {
        actual.onBindMoreMenu(view, item)
    }

    override fun onBindShareView(icon: SimpleDraweeView, text: TextView, item: MomentInfo) {
        actual.onBindShareView(icon, text, item)
    }

    override fun onBindSubCommentsView(view: List<View>, item: MomentInfo) {
        actual.onBindSubCommentsView(view, item)
    }

    override fun onBindThumpUpButton(view: ThumbUpButton, item: MomentInfo) {
        actual.onBindThumpUpButton(view, item)
    }

    override fun onClickAccompany(view: View, detail: AccompanyMasterSkillDetail, item: MomentInfo) {
        actual.onClickAccompany(view, detail, item)
    }

    override fun onClickAtSpan(view: View, at: MomentAtContent, item: MomentInfo) {
        actual.onClickAtSpan(view, at, item)
    }

    override fun onClickAvatar(view: View, item: MomentInfo) {
        actual.onClickAvatar(view, item)
    }

    override fun onClickComment(view: View, item: MomentInfo) {
        actual.onClickComment(view, item)
    }

    override fun onClickContent(view: View, item: MomentInfo) {
        actual.onClickContent(view, item)
    }

    override fun onClickKeyWord(view: View, item: MomentInfo) {
        actual.onClickKeyWord(view, item)
    }

    /**
     * Error moments still reach actual through this callback. Only the video click is stopped, and
     * error-view handling stays with the wrapped listener.
     */
    override fun onClickMomentError(view: View, item: ErrorMomentInfo) {
        actual.onClickMomentError(view, item)
    }

    override fun onClickShare(view: View, item: MomentInfo) {
        actual.onClickShare(view, item)
    }
}
