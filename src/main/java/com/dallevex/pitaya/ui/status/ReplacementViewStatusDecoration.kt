package com.dallevex.pitaya.ui.status

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 在另一个 [ReplacementViewStatus] 外加一层修饰：View 的创建、缓存和显示回调都交给被修饰者
 */
open class ReplacementViewStatusDecoration(val status: ReplacementViewStatus) : ReplacementViewStatus() {

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View = status.inflateView(inflater, parent)

    override fun getInflatedView(): View? = status.getInflatedView()

    override fun setChild(view: View?) = status.setChild(view)

    override fun onViewShow(view: View, param: Map<String, Any?>) = status.onViewShow(view, param)

    override fun onViewHide(view: View) = status.onViewHide(view)
}
