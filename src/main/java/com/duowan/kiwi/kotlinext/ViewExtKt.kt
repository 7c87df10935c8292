/*
 * Small View helpers: a click listener that runs only while the network is available, padding
 * taken from a Rect, and visibility set from a Boolean.
 */
package com.duowan.kiwi.kotlinext

import android.graphics.Rect
import android.view.View
import com.duowan.ark.ArkUtils
import com.duowan.biz.util.ToastUtil

fun View.setOnNetAvailableClicked(listener: ((v: View) -> Unit)) {
    setOnClickListener {
        // With no network, the listener is skipped and a toast is shown instead.
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(R.string.network_unavailable)
        } else {
            listener.invoke(this)
        }
    }
}

fun View.setPadding(rect: Rect) {
    setPadding(rect.left, rect.top, rect.right, rect.bottom)
}

fun View.setVisibility(isShow: Boolean) {
    visibility = if (isShow) View.VISIBLE else View.GONE
}
