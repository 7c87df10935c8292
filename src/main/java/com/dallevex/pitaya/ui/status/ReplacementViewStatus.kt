package com.dallevex.pitaya.ui.status

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 显示时把自己的 View 插到内容 View 在父布局中的位置（同样的 LayoutParams），隐藏时移除。
 * View 首次显示时才 inflate，之后复用，直到 [setChild] 置空。
 */
abstract class ReplacementViewStatus : PageDisplayStatus {

    private var contentView: View? = null

    private var child: View? = null

    override fun bind(contentView: View) {
        this.contentView = contentView
    }

    abstract fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View

    open fun getInflatedView(): View? = child

    open fun setChild(view: View?) {
        child = view
    }

    open fun onViewShow(view: View, param: Map<String, Any?>) {
        onViewShow(view)
    }

    open fun onViewShow(view: View) {}

    open fun onViewHide(view: View) {}

    override fun showView(param: Map<String, Any?>) {
        val content = contentView ?: return
        val parent = content.parent as? ViewGroup ?: return
        val view = getInflatedView() ?: inflateView(LayoutInflater.from(content.context), parent).also { setChild(it) }
        if (view.parent !== parent) {
            (view.parent as? ViewGroup)?.removeView(view)
            parent.addView(view, parent.indexOfChild(content), content.layoutParams)
        }
        view.visibility = View.VISIBLE
        onViewShow(view, param)
    }

    override fun hideView() {
        val view = getInflatedView() ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        onViewHide(view)
    }
}
