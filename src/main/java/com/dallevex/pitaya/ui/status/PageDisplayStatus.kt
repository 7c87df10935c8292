package com.dallevex.pitaya.ui.status

import android.view.View

/**
 * 页面的一种显示状态（内容、加载中、空、网络错误……），由 [PageStatusTransformer] 在状态之间切换
 */
interface PageDisplayStatus {

    /** 由 [PageStatusTransformer] 在建立时传入被替换的内容 View */
    fun bind(contentView: View) {}

    fun showView(param: Map<String, Any?>)

    fun hideView()
}
