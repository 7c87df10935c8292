/*
 * Defines the callbacks that moment list view binders use to pass their child views and the
 * MomentInfo being shown to a host. The onBind hooks let the host fill in or wire up views, and
 * the onClick hooks receive taps. The three properties give the host activity, the MomentFrom
 * origin and an order-source code.
 */
package com.duowan.kiwi.base.moment.api.pitaya.viewbinder

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.MomentAtContent
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.OrderSource
import com.duowan.kiwi.base.moment.api.pitaya.MomentFrom
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo
import com.duowan.kiwi.ui.widget.ThumbUpButton
import com.facebook.drawee.view.SimpleDraweeView

interface OnMomentOperationListener {

    val context: FragmentActivity


    val from: MomentFrom


    @OrderSource
    val accompanyOrderSrcType: Int

    /**
     * Receives all sub-comment views as one list with the moment they belong to, so a single call
     * can bind them together.
     */
    fun onBindSubCommentsView(
        view: List<View>,
        item: MomentInfo,
    )

    fun onClickContent(view: View, item: MomentInfo)

    fun onClickShare(view: View, item: MomentInfo)

    fun onClickComment(view: View, item: MomentInfo)

    fun onClickAvatar(view: View, item: MomentInfo)

    fun onClickAtSpan(view: View, at: MomentAtContent, item: MomentInfo)

    fun onClickKeyWord(view: View, item: MomentInfo)

    fun onClickAccompany(view: View, detail: AccompanyMasterSkillDetail, item: MomentInfo)

    /**
     * Error placeholders get their own click hook, typed to ErrorMomentInfo rather than
     * MomentInfo.
     */
    fun onClickMomentError(view: View, item: ErrorMomentInfo)

    fun onBindAnchorInfo(avatar: SimpleDraweeView, name: TextView,date:TextView,isOnTop:TextView, item: MomentInfo)

    fun onBindShareView(icon: SimpleDraweeView, text: TextView,item: MomentInfo)

    fun onBindCommentView(icon: SimpleDraweeView, text: TextView, item: MomentInfo)

    fun onBindMoreMenu(view: View, item: MomentInfo)

    fun onBindThumpUpButton(view: ThumbUpButton, item: MomentInfo)

    fun onBindContent(view: View, content: CharSequence, item: MomentInfo)

}
