/*
 * Shows a full-width confirmation popup for picking a skill, anchored at the bottom of a
 * container. The layout and listeners are set up in the base-class init block through configPopup.
 * Confirm runs the subclass's onConfirmClick and then dismisses. Cancel only dismisses. Because
 * configPopup is open and runs during init, an override executes before any subclass property
 * initializers have run.
 */
package com.dallevex.pitaya.accompany.widget

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.kiwi.accompany.api.entity.ISkillPopupWindow

abstract class AbstractSkillPopupWindow(
        val mActivity: Activity, val skillId: Int,
        val skills: ArrayList<AccompanyMasterSkillDetail>)
    : PopupWindow(mActivity), ISkillPopupWindow {

    init {
        configPopup()
    }

    open fun configPopup() {
        contentView = LayoutInflater.from(mActivity).inflate(R.layout.header_dialog_gamer_select_skill_confirm, null)
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = R.style.AlphaAnim
        // Transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(0))
        contentView!!.findViewById<TextView>(R.id.tv_notice_txt).setText(R.string.accompany_select_skill_desc)
        // The subclass action runs first and the popup closes afterwards, so onConfirmClick can
        // still use the popup's state.
        contentView!!.findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            onConfirmClick()
            dismiss()
        }
        contentView!!.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    override fun onOrientationChanged(orientation: Int) {

    }

    override fun showFromBottom(mContainer: ViewGroup) {
        // Centered horizontally against the container's bottom edge, with no extra offset.
        showAtLocation(mContainer, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    abstract fun onConfirmClick();
}
