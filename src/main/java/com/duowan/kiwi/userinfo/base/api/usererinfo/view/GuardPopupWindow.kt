/*
 * A transparent hint popup whose text comes from dynamic config, falling back to a built-in
 * string, and which is shown beside an anchor view. The constructor inflates and measures the
 * content once and keeps its width so that show can shift the popup by it. The constructor also
 * schedules a dismiss five seconds after the popup is built, not after it is shown.
 */
package com.duowan.kiwi.userinfo.base.api.usererinfo.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule

class GuardPopupWindow(context: Context) : PopupWindow() {
    private val mMeasureWidth: Int
    
    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_guard_hint, null)
        // Tapping anywhere on the content closes the popup.
        contentView?.setOnClickListener { this.dismiss() }
        contentView?.findViewById<TextView>(R.id.content)?.apply {
            text = ServiceCenter2
                .getService(IDynamicConfigModule::class.java)
                .getString("guardPopupWindowContent", "开通守护 领取1w亲密度")
        }
        // Zero specs are UNSPECIFIED, so the view reports its natural size before it is attached.
        contentView?.measure(0,0)
        mMeasureWidth = contentView.measuredWidth
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = 0
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 5 秒后自动关闭
        ThreadUtils.runOnMainThread(Runnable {
            dismiss()
        }, 5000)
    }
    /**
     * Both the tap and the timer call this, so any exception from super.dismiss is logged rather
     * than thrown.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            KLog.error("GuardPopupWindow", "dismiss", e)
        }
    }
    fun show(anchorView: View) {
        try {
            val dimensionPixelOffset = BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.dimens_2dp)
            // The popup is offset left by its own measured width and placed 2dp below the anchor,
            // with END gravity.
            showAsDropDown(anchorView, -mMeasureWidth, dimensionPixelOffset, Gravity.END)
        } catch (e: Exception) {
            KLog.error("GuardButtonView", "showPopup", e)
        }
    }
}
