/*
 * Wraps another moment operation listener and passes every property read and callback straight to
 * it, so video moment cards behave just like the wrapped listener. Behaviour is added only on the
 * video click path: after the wrapped listener handles the click, the moment is reported to the
 * home moment statistics. The tap is then counted on top of the normal handling. Callers build
 * this class around an existing listener and hand it to the view binder in place of that listener.
 */
package com.dallevex.pitaya.home.main.subscribe.presenter

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.MomentAtContent
import com.duowan.HUYA.MomentInfo
import com.duowan.kiwi.base.moment.api.pitaya.MomentFrom
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnVideoMomentOperationListener
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo
import com.duowan.kiwi.ui.widget.ThumbUpButton
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.home.main.subscribe.statistic.HomeMomentStatistic

/**
 * The wrapped listener holds all the binding and click logic; the property is public, so callers
 * can reach it directly.
 */
class HomeSubscribeVideoMomentOperationListener(val impl: OnVideoMomentOperationListener) :
    OnVideoMomentOperationListener {

    /**
     * These properties are read through getters, so each read returns impl's current value rather
     * than one stored at construction.
     */
    override val accompanyOrderSrcType
        get() = impl.accompanyOrderSrcType

    override val context: FragmentActivity
        get() = impl.context

    override val from: MomentFrom
        get() = impl.from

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

    override fun onBindContent(view: View, content: CharSequence, item: MomentInfo) {
        impl.onBindContent(view, content, item)
    }

    override fun onBindMoreMenu(view: View, item: MomentInfo) {
        impl.onBindMoreMenu(view, item)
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

    override fun onClickAccompany(
        view: View,
        detail: AccompanyMasterSkillDetail,
        item: MomentInfo
    ) {
        impl.onClickAccompany(view, detail, item)
    }

    override fun onClickAtSpan(view: View, at: MomentAtContent, item: MomentInfo) {
        impl.onClickAtSpan(view, at, item)
    }

    override fun onClickAvatar(view: View, item: MomentInfo) {
        impl.onClickAvatar(view, item)
    }

    override fun onClickComment(view: View, item: MomentInfo) {
        impl.onClickComment(view, item)
    }

    override fun onClickContent(view: View, item: MomentInfo) {
        impl.onClickContent(view, item)
    }

    override fun onClickKeyWord(view: View, item: MomentInfo) {
        impl.onClickKeyWord(view, item)
    }

    override fun onClickMomentError(view: View, item: ErrorMomentInfo) {
        impl.onClickMomentError(view, item)
    }

    override fun onClickShare(view: View, item: MomentInfo) {
        impl.onClickShare(view, item)
    }

    override fun onClickVideo(view: View, item: MomentInfo) {
        impl.onClickVideo(view, item)
        // This runs after delegation, so the statistic is recorded only if impl.onClickVideo
        // returns without throwing.
        HomeMomentStatistic.clickMoment(item)
    }
}
