/*
 * Shows a bottom-anchored dialog that asks the user to turn on accessibility settings. Tapping
 * start_setting closes the dialog and opens those settings. showInstance adds at most one copy per
 * fragment manager, because it checks TAG first. onCreateView styles the dialog window before it
 * inflates the layout.
 */
package com.duowan.kiwi.gamecenter.impl.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.biz.util.PermissionUtils
import com.duowan.kiwi.gamecenter.impl.R
import com.dallevex.kiwiui.widget.KiwiText

class GameAutoInstallTips : BaseDialogFragment() {
    companion object {

        const val TAG = "GameAutoInstallTips"

        fun showInstance(activity: FragmentActivity?) {
            val manager = activity?.supportFragmentManager ?: return
            var dialogFragment = manager.findFragmentByTag(TAG)
            // If a fragment is already registered under TAG, a dialog is showing or pending, so no
            // second one is added.
            if (dialogFragment != null) return
            dialogFragment = GameAutoInstallTips()
            dialogFragment.show(manager, TAG)
            // Running the pending transactions right away lets an immediate second call find this
            // dialog by TAG.
            manager.executePendingTransactions()
        }
    }


    private fun setDialogWindow() {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.run {
            decorView.background = null
            this.attributes.apply {
                this@run.attributes.gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                dimAmount = 0.3f
                this@run.attributes.windowAnimations = R.style.DialogAnim
            }
            // Assigning attributes back to the window applies the edited gravity, size, dim and
            // animation.
            attributes = this.attributes
        }
        // Touching outside the dialog does not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setDialogWindow()
        return inflater.inflate(R.layout.gc_layout_auto_install_tips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.start_setting) as KiwiText).setOnClickListener {
            dismissAllowingStateLoss()
            PermissionUtils.openAccessibilitySettings(activity)
        }
    }
}
