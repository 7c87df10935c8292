/*
 * Decorates a moment listener so moments of type ErrorMomentInfo, meaning failed moments, get
 * their own handling and all others pass through to the wrapped listener. Clicks on content,
 * comments and shares show an error toast, thumb-up taps are replaced by a strategy that only
 * toasts, and sub-comment views are hidden. The more-menu offers republish, edit or delete, and
 * the last two remove the item from ErrorMomentStore.
 */
package com.dallevex.pitaya.moment.multi.operation

import android.view.View

import com.duowan.HUYA.MomentInfo
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnMomentOperationListener
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo
import com.duowan.kiwi.base.moment.data.PitayaMomentDraft
import com.duowan.kiwi.base.moment.model.ErrorMomentStore
import com.duowan.kiwi.ui.widget.ThumbUpButton
import com.dallevex.pitaya.moment.MomentPublisher

import app.core.BubblePopupHelper
import app.core.FeedBaseStrategy
import app.core.KRouterCore

class ErrorMomentInterceptor(val actual: OnMomentOperationListener) : OnMomentOperationListener by actual {

    companion object {
        /**
         * These strings are both the popup labels and the values matched in the popup callback, so
         * changing one changes both.
         */
        const val DELETE = "删除"
        const val EDIT = "重新编辑"
        const val PUBLISH = "重新发布"
    }

    private fun performError() {
        ToastUtil.showToast(BaseApp.gContext.getString(R.string.pitaya_moment_error_title))
    }

    override fun onClickContent(view: View, item: MomentInfo) {
        if (item is ErrorMomentInfo) {
            performError()
        } else {
            actual.onClickContent(view, item)
        }
    }

    override fun onBindMoreMenu(view: View, item: MomentInfo) {
        if (item is ErrorMomentInfo) {
            // Only the click listener is replaced, and the wrapped listener's onBindMoreMenu is
            // not called for failed moments.
            view.setOnClickListener {
                // Failed moments offer republish, edit or delete instead of the normal menu
                val options = arrayOf(PUBLISH, EDIT, DELETE)
                BubblePopupHelper.showListPopup(context, view, options) { position, text, str ->
                    when (text) {
                        PUBLISH -> {
                            // onClickMomentError is not overridden here, so this call reaches the
                            // wrapped listener through delegation.
                            onClickMomentError(view, item)
                        }
                        EDIT -> {
                            // The stored failed entry is removed before the draft is built and the
                            // publisher opens. The item is therefore gone from the store even if
                            // the user leaves the publisher without posting.
                            ErrorMomentStore.deleteErrorMomentInfo(item)
                            val draft: PitayaMomentDraft = MomentPublisher.convertErrorMomentInfo2Draft(item)
                            KRouterCore.builderFromString("pitayamoment/publisher")
                                .withInt("entryFrom", 1)
                                .withParcelable("moment_draft", draft)
                                .navigate(view.context)
                        }
                        DELETE -> {
                            ErrorMomentStore.deleteErrorMomentInfo(item)
                        }
                    }
                    // The popup closes after every selection, including text that matches none of
                    // the three labels.
                    BubblePopupHelper.dismissPopup()
                }
            }
        } else {
            actual.onBindMoreMenu(view, item)
        }
    }

    override fun onClickComment(view: View, item: MomentInfo) {
        if (item is ErrorMomentInfo) {
            performError()
        } else {
            actual.onClickComment(view, item)
        }
    }

    override fun onClickShare(view: View, item: MomentInfo) {
        if (item is ErrorMomentInfo) {
            performError()
        } else {
            actual.onClickShare(view, item)
        }
    }

    override fun onBindThumpUpButton(view: ThumbUpButton, item: MomentInfo) {
        // The wrapped listener binds the button first, and then this anonymous strategy overrides
        // it for failed moments. Its bindThumbUpBtn does nothing, and like and cancelLike only
        // show the error toast, so the like state never changes.
        actual.onBindThumpUpButton(view, item)
        if (item is ErrorMomentInfo) {
            view.setStrategy(object : FeedBaseStrategy() {
                override fun bindThumbUpBtn(thumbUpButton: ThumbUpButton?) {

                }

                override fun cancelLike() {
                    performError()
                }

                override fun like() {
                    performError()
                }
            })
        }
    }

    override fun onBindSubCommentsView(view: List<View>, item: MomentInfo) {
        if (item is ErrorMomentInfo) {
            // Every view in the list is hidden, and an empty list leaves nothing to change.
            view.forEach {
                it.visibility = View.GONE
            }
        } else {
            actual.onBindSubCommentsView(view, item)
        }
    }
}
