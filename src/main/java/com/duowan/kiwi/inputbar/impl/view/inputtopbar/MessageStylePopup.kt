/*
 * Shows a message-style tip as a drop-down under an anchor view and keeps a shared flag saying
 * whether a tip is on screen. The constructor builds the content and sets a wrap-content size with
 * a transparent background. showDropDown sets IS_SHOWING to true, and dismiss sets it back to
 * false; tapping the tip or calling localDismiss also reaches dismiss. Errors from showing or
 * dismissing are caught and logged, and the flag changes only when the underlying call succeeds.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import app.core.ColorUtils3
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.util.KLog

class MessageStylePopup @JvmOverloads constructor(val mContext: Context) :
    PopupWindow() {
    private lateinit var mSubscribeTipView: View
    private var mContentViewWidth = 420

    init {
        initView(mContext)
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(ColorUtils3.getColor(R.color.Transparent)))
        isOutsideTouchable = false
    }

    private fun initView(context: Context) {
        val mSubscribeTipView = MessageStyleTipView(context)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mSubscribeTipView.layoutParams = params
        mSubscribeTipView.setOnClickListener { dismiss() }
        contentView = mSubscribeTipView

        // The runnable runs later on the UI thread, after the field assignment below, so
        // this.mSubscribeTipView reads the field and it is already set.
        mSubscribeTipView.post(Runnable {
            mContentViewWidth = this.mSubscribeTipView.width
            if (ArkValue.debuggable()) {
                KLog.debug(
                    TAG,
                    "request content width %d",
                    mContentViewWidth
                )
            }
        })

        this.mSubscribeTipView = mSubscribeTipView
    }

    override fun dismiss() {
        try {
            super.dismiss()
            // Reached only when super.dismiss does not throw, so a failed dismiss leaves the
            // shared flag unchanged.
            IS_SHOWING.set(false)
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "dismiss")
            }
        } catch (e: Exception) {
            KLog.error(TAG, "dismiss error " + e.message)
        }
    }

    val isLocalShowing: Boolean
        get() = isShowing()

    fun localDismiss() {
        dismiss()
    }

    fun showDropDown(textView: View) {
        // Both offsets are negated dimension values, moving the popup up and left of the anchor's
        // default drop-down position.
        val x =
            -BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.message_style_tips_view_x)
        val y =
            -BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.message_style_tips_view_x)

        try {
            showAsDropDown(textView, x, y)
            IS_SHOWING.set(true)
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "showAsDropDown")
            }
        } catch (e: Exception) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "e: $e")
            }
        }
    }

    companion object {
        const val TAG: String = "MessageStylePopup"
        /**
         * Shared by every instance through the companion object and starts as false.
         */
        val IS_SHOWING: DependencyProperty<Boolean> = DependencyProperty<Boolean>(false)
    }
}
