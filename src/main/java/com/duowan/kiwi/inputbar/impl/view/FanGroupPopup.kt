/*
 * A popup that shows a FanGroupTipView bobbing up and down under an anchor view, and that
 * implements IFansGroupView for its callers. The bounce animation is built and started during
 * construction, before the popup is shown. showDropDown places the popup and sets the shared
 * IS_SHOWING flag to true. dismiss clears that flag and tears the animation down, even when the
 * platform dismiss throws.
 */
package com.duowan.kiwi.inputbar.impl.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.duowan.HUYA.ActTipsInfo
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.util.KLog
import com.duowan.kiwi.inputbar.api.view.IFansGroupView
import com.duowan.kiwi.inputbar.impl.R
import app.core.ColorUtils3

class FanGroupPopup(val mContext: Context) : PopupWindow(), IFansGroupView {

    companion object {
        const val TAG = "MessageStylePopup"
        /**
         * Lives in the companion object, so all instances share one flag: it reflects the latest
         * show or dismiss of any popup.
         */
        val IS_SHOWING = DependencyProperty(false)
    }

    /**
     * These initializers sit above the init block on purpose, since Kotlin runs them in source
     * order; placed below it, mAnimator's "= null" would run after initView and wipe the running
     * animator.
     */
    private val TRANSLATION_Y = BaseApp.gContext.resources.getDimension(R.dimen.msg_style_popup_translation_y)
    private lateinit var mSubscribeTipView: FanGroupTipView
    private var mAnimator: Animator? = null

    init {
        initView(mContext)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(ColorUtils3.getColor(R.color.transparent)))
        // Touches outside the popup do not dismiss it.
        isOutsideTouchable = false
    }

    private fun initView(context: Context) {
        val subscribeTipView = FanGroupTipView(context)
        val lpLayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        subscribeTipView.layoutParams = lpLayoutParams
        contentView = subscribeTipView
        mSubscribeTipView = subscribeTipView

        val propertyValuesHolder = "translationY"
        // Moves the tip from 0 to TRANSLATION_Y and back to 0 every 500 ms and repeats forever,
        // until dismiss cancels it.
        mAnimator = ObjectAnimator
            .ofFloat(subscribeTipView, propertyValuesHolder, 0f, TRANSLATION_Y, 0f)
            .apply {
                repeatCount = ValueAnimator.INFINITE
                duration = 500
                start()
            }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            KLog.error(TAG, "dismiss error", e)
        } finally {
            IS_SHOWING.set(false)
            mSubscribeTipView.clearAnimation()
            mAnimator?.run {
                removeAllListeners()
                cancel()
                end()
            }
            // A second dismiss finds mAnimator null and skips the cleanup block.
            mAnimator = null
        }
    }

    override fun isLocalShowing(): Boolean = isShowing

    override fun localDismiss() {
        dismiss()
    }

    /**
     * A null listener leaves the tip with no click handler.
     */
    override fun setDate(notice: ActTipsInfo, onClickListener: View.OnClickListener?) {
        mSubscribeTipView.setData(notice)
        mSubscribeTipView.setOnClickListener(onClickListener)
    }

    override fun setFansDismissListener(onDismissListener: PopupWindow.OnDismissListener?) {
        setOnDismissListener(onDismissListener)
    }

    override fun showDropDown(view: View) {
        var xOffset = 0
        var yOffset = 0

        val subLineHeight = BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.sub_line_height)
        val btnMarginBott = BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.btn_margin_bott)

        // Both offsets are negative, so the popup moves left and up from the spot below the
        // anchor. With sub_line_height 10 px and btn_margin_bott 6 px, yOffset is -16.
        xOffset -= BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.half_avater_width)
        yOffset -= subLineHeight + btnMarginBott


        try {
            showAsDropDown(view, xOffset, yOffset)
            // The flag is only set if showAsDropDown returned without throwing. Any exception is
            // swallowed and only logged in debuggable builds.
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
}
