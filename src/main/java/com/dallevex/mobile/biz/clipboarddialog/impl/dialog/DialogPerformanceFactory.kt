/*
 * Picks the response's first popup window and maps its type code to a presenter: 0 web, 1 native
 * alert, 2 Lizard template. Other codes, or a null or empty list, give NoDialogPerformance.
 */
package com.dallevex.mobile.biz.clipboarddialog.impl.dialog

import com.duowan.HUYA.GetPopupWindowRsp
import com.dallevex.mobile.biz.clipboarddialog.api.DialogPerformance

object DialogPerformanceFactory {
    fun create(rsp: GetPopupWindowRsp): DialogPerformance {
        val window = rsp.vPopupWindows?.firstOrNull()
        return if (window != null) {
            when(window.iPopupWindowType) {
                0 -> WebDialogPerformance(window)
                1 -> AndroidDialogPerformance(window)
                2 -> LizardDialogPerformance(window)
                else -> NoDialogPerformance()
            }
        } else {
            NoDialogPerformance()
        }
    }
}
