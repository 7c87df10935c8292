package com.dallevex.mobile.biz.clipboarddialog.api

import android.content.Context

/**
 * One way of showing an operating popup window.
 */
interface DialogPerformance {
    fun show(context: Context)
}
