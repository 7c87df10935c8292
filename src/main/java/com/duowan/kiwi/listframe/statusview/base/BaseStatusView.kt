package com.duowan.kiwi.listframe.statusview.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.duowan.kiwi.listframe.statusview.StatusViewClickListener

/**
 * 状态view: one of the views a StatusViewController shows over its host, keyed by [getId]. The
 * view is created on first show; [onVisibleChange] tells it when it is shown or hidden, with the
 * data the status was shown with.
 */
abstract class BaseStatusView {
    /**
     * 点击回调，由状态配置传入
     */
    var mStatusViewOnclickListener: StatusViewClickListener? = null

    /**
     * The view once created, null before.
     */
    var view: View? = null

    abstract fun getId(): String

    abstract fun getViewType(): Int

    abstract fun onCreateView(parent: ViewGroup): View

    abstract fun onViewCreated(view: View)

    open fun onVisibleChange(isVisible: Boolean, args: Bundle?) {
    }
}
