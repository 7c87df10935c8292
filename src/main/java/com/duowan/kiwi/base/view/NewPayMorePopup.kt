/*
 * Builds the recharge page's drop-down menu with two entries. One switches the recharge page to
 * another tab through an event-bus message, and the other opens a help web page. Each entry
 * reports its click with a button-type code and then closes the popup. The size comes from
 * dimension resources and is applied to both the content view and the window.
 */
package com.duowan.kiwi.base.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.core.ColorUtils3
import app.core.ServiceCenter2.getService
import app.core.WebNavigator
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.pay.event.SwitchRechargeTab
import com.duowan.kiwi.ui.utils.onSingleClick

/**
 * 充值中心右上角更多弹出框
 */
class NewPayMorePopup(val context: Context) : PopupWindow() {

    companion object {
        const val TAG = "NewPayMorePopup"
    }
    init {
        val width = BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.dimen_112_dp)
        val height = BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.dimen_110_dp)
        val contentView = LayoutInflater.from(context).inflate(R.layout.view_new_pay_more_popup, null).apply {
            layoutParams = ViewGroup.LayoutParams(width, height)
        }
        contentView.findViewById<View>(R.id.recharge_silver_bean).onSingleClick {
            // Posts SwitchRechargeTab with index 2 for the page to handle; the code reported for
            // this entry is "1".
            ArkUtils.send(SwitchRechargeTab(2))
            reportClickItem("1")
            dismiss()
        }
        contentView.findViewById<View>(R.id.recharge_answer).onSingleClick {
            // The help entry reports "2" before navigating away.
            reportClickItem("2")
            WebNavigator.openUrlSimple(it.context, "https://support.example/pc/index.html?client=auto")
            dismiss()
        }
        contentView.let {
            setContentView(it)
            setWidth(width)
            setHeight(height)
            // A transparent background together with outside-touchable lets a tap outside the
            // popup dismiss it.
            setBackgroundDrawable(ColorDrawable(ColorUtils3.getColor(R.color.transparent)))
            isOutsideTouchable = true
        }
    }

    private fun reportClickItem(buttonType: String) {
        val props = mutableMapOf(
            "button_type" to buttonType,
        )
        // Sends the event with a single prop, button_type.
        getService(INewReportModule::class.java).eventWithProps("click/recharge_centre/more_button", props)
    }

    fun showDropDown(anchor: View) {
        try {
            // The negative x offset moves the popup left of the position set by the END gravity,
            // by the size of this dimension.
            val xOff = -BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.dimen_111_dp)
            val yOff = 0
            showAsDropDown(anchor, xOff, yOff, Gravity.TOP or Gravity.END)
        } catch (e: Exception) {
            if (ArkValue.debuggable()) KLog.debug(TAG, "e: $e")
        }
    }

}
