/*
 * Shows a full-screen dialog for a consumption-level notice. The companion show method checks the
 * activity and passes the notice in the fragment arguments. The view shows the notice icon, and
 * tapping it opens the notice's jump URL. FansBadgeTips is marked as showing a dialog once the
 * view is set up, and the mark is cleared in onDestroy. Any configuration change dismisses the
 * dialog instead of keeping it.
 */
package com.duowan.kiwi.badge.consumptionlevel

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.UserNewDiamondLevelNotice
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.kotlinext.so
import com.facebook.drawee.view.SimpleDraweeView
import app.core.FansBadgeTips
import app.core.KRouterCore

class LevelDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "LevelDialogFragment"

        const val KEY_LEVEL_NOTICE = "LevelNotice"

        fun show(activity: Activity?, notice: UserNewDiamondLevelNotice) {
            if (ConsumptionTipManager.isInvalid(activity)) {
                KLog.info("UserNewLevelUBPNotice", "LevelDialogFragment show activity null = $activity , isFinishing = ${activity?.isFinishing} , isDestroyed = ${activity?.isDestroyed}")
                return
            }

            // A FragmentActivity is required because the dialog goes through its
            // supportFragmentManager; any other activity is only logged.
            if (activity !is FragmentActivity) return KLog.info("UserNewLevelUBPNotice", "LevelDialogFragment not FragmentActivity")

            val fragmentManager = ConsumptionTipManager.isValid(activity).so(activity.supportFragmentManager) ?: return

            // Any Throwable from creating or showing the dialog is logged and swallowed, so that
            // notice is dropped without a retry.
            try {
                LevelDialogFragment().apply {
                    arguments = bundleOf(KEY_LEVEL_NOTICE to notice)
                }.show(fragmentManager, TAG)
            } catch (e: Throwable) {
                KLog.error("UserNewLevelUBPNotice", "LevelDialogFragment show error", e)
            }
        }
    }

    /**
     * Holds the notice that show stored under KEY_LEVEL_NOTICE; it supplies both the icon and the
     * jump URL.
     */
    private val mNotice by argument(KEY_LEVEL_NOTICE, UserNewDiamondLevelNotice())

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.consumption_level_dialog, container, false)

    override fun onDestroy() {
        super.onDestroy()
        FansBadgeTips.setDialogShowing(false)
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog window exists by then; MATCH_PARENT in both
        // directions makes the dialog cover the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SimpleDraweeView>(R.id.image)?.apply {
            setOnClickListener {
                // Navigation uses the fragment's context, so it starts before dismiss detaches the
                // fragment.
                KRouterCore.builderFromString(mNotice.sJumpUrl).start(this@LevelDialogFragment.context)
                dismiss()
            }
            ImageLoader.getInstance().displayImage(mNotice.sIconUrl, this)
        }

        view.findViewById<View>(R.id.close)?.setOnClickListener {
            dismiss()
        }

        FansBadgeTips.setDialogShowing(true)
    }
}
