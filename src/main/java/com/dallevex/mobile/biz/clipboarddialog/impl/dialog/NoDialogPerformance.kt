/*
 * Fallback presenter that shows nothing and only logs that no usable popup came back.
 */
package com.dallevex.mobile.biz.clipboarddialog.impl.dialog

import android.content.Context
import com.duowan.ark.util.KLog
import com.dallevex.mobile.biz.clipboarddialog.api.DialogPerformance

class NoDialogPerformance: DialogPerformance {
    override fun show(context: Context) {
        KLog.info("OperatingDialogManager", "tryShowDialog error:response is empty")
    }
}
