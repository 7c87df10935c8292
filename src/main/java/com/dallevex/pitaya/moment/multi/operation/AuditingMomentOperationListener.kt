/*
 * Wraps a moment listener and stops user actions on moments whose auditing() check is true. For
 * those moments it shows a toast or changes the bound views, and every other call is delegated
 * unchanged to the wrapped listener. Only content, comment and share clicks, thumb-up binding and
 * sub-comment binding are intercepted.
 */
package com.dallevex.pitaya.moment.multi.operation

import android.view.View

import com.duowan.HUYA.MomentInfo
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnMomentOperationListener
import com.duowan.kiwi.base.moment.data.auditing
import com.duowan.kiwi.ui.widget.ThumbUpButton

import app.core.FeedAuditingThumbUpStrategy

open class AuditingMomentOperationListener(val actual: OnMomentOperationListener) : OnMomentOperationListener by actual {

    /**
     * Shows a toast from a string resource instead of running the requested action.
     */
    private fun performAuditing() {
        ToastUtil.showToastResId(R.string.pitaya_moment_auditing_title)
    }

    override fun onClickContent(view: View, item: MomentInfo) {
        if (item.auditing()) {
            performAuditing()
        } else {
            actual.onClickContent(view, item)
        }
    }

    override fun onClickComment(view: View, item: MomentInfo) {
        if (item.auditing()) {
            performAuditing()
        } else {
            actual.onClickComment(view, item)
        }
    }

    override fun onClickShare(view: View, item: MomentInfo) {
        if (item.auditing()) {
            performAuditing()
        } else {
            actual.onClickShare(view, item)
        }
    }

    /**
     * The wrapped listener binds first, so for an auditing item the strategy set next replaces
     * whatever strategy it installed.
     */
    override fun onBindThumpUpButton(view: ThumbUpButton, item: MomentInfo) {
        actual.onBindThumpUpButton(view, item)
        if (item.auditing()) {
            view.setStrategy(FeedAuditingThumbUpStrategy())
        }
    }

    override fun onBindSubCommentsView(view: List<View>, item: MomentInfo) {
        if (item.auditing()) {
           // Sub-comment views are hidden here and the wrapped listener is never called, so its
           // binding logic does not run for auditing items.
           view.forEach { it.visibility = View.GONE }
        } else {
            actual.onBindSubCommentsView(view, item)
        }
    }
}
