package com.duowan.biz.ui.statusview.transform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallevex.pitaya.R
import com.dallevex.pitaya.ui.status.ReplacementViewStatus

/**
 * 非 Pitaya 包的页面状态：progressResultType 2 网络错误，其余为加载中
 */
class KiwiPageStatus(val progressResultType: Int) : ReplacementViewStatus() {
    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val layout = if (progressResultType == 2) R.layout.status_view_net_error else R.layout.status_view_loading
        return inflater.inflate(layout, parent, false)
    }
}
