package com.dallevex.pitaya.ui.status

import android.view.View

/**
 * 直接显示/隐藏给定的 View，一般用作内容状态；view 为 null 时什么也不做
 */
open class SimpleStatus(val view: View?) : PageDisplayStatus {

    override fun showView(param: Map<String, Any?>) {
        view?.visibility = View.VISIBLE
    }

    override fun hideView() {
        view?.visibility = View.GONE
    }
}
