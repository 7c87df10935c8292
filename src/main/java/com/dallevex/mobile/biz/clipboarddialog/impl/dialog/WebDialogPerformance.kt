/*
 * Opens the popup window's action URL through the router instead of drawing a dialog; the class is
 * open, so it can be subclassed.
 */
package com.dallevex.mobile.biz.clipboarddialog.impl.dialog

import android.content.Context
import com.duowan.HUYA.PopupWindow
import com.dallevex.mobile.biz.clipboarddialog.api.DialogPerformance
import app.core.KRouterCore

open class WebDialogPerformance(private val popupWindow: PopupWindow): DialogPerformance {
    override fun show(context: Context) {
        KRouterCore.builderFromString(popupWindow.sActionURL).start(context)
    }
}
