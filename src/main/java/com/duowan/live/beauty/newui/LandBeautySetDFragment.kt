/*
 * Shows the landscape beauty panel as a full-height dialog pinned to the right edge and configures
 * its LandBeautySetContainer root. getInstance returns the fragment already registered under TAG
 * when there is one, and initView copies this fragment's exposure and preview flags into the
 * container before resuming it. restartOldBeauty switches the configuration to the older beauty
 * method, posts the new state and opens the landscape dialog again through BeautyDialogs before
 * closing this one.
 */
package com.duowan.live.beauty.newui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.duowan.ark.ArkUtils
import com.duowan.live.IView.IBeautySettingView
import com.duowan.live.beauty.config.BeautyConfigManager
import com.duowan.live.beauty.config.ChannelBeautyConfig
import com.duowan.live.beauty.newui.api.IRestartOldBeauty
import com.dallevex.live.beauty.base.event.BeautyStreamEvent

import app.core.BeautyDialogs
import app.core.WindowHelper

class LandBeautySetDFragment : BaseBeautySetDFragment(), IBeautySettingView, IRestartOldBeauty {


    companion object {
        const val TAG = "LandBeautySetDFragment"
        fun getInstance(manager: FragmentManager): LandBeautySetDFragment {
            var fragment: LandBeautySetDFragment? = manager.findFragmentByTag(TAG) as LandBeautySetDFragment?
            if (null == fragment) {
                // With nothing registered under TAG a fresh fragment is returned, and it is not
                // added until it is shown.
                fragment = LandBeautySetDFragment()
            }
            return fragment
        }
    }

    var enableFaceDetect: Boolean = false

    override fun getLayoutRes(): Int = R.layout.hy_increase_fragment_beauty_set

    override fun initView() {
        val view = mView
        // Any root that is not a LandBeautySetContainer is left unconfigured.
        if (view is LandBeautySetContainer) {
            view.setHostDialogFragment(this)
            view.enableExposureCompensation = enableExposureCompensation
            view.setPreviewMode(isLivePreviewMode)
            view.mClickListener = this
            view.onResume()
        }

    }

    override fun restartOldBeauty() {
        // Clearing needSendVisible first keeps this fragment's onDismiss from posting
        // FlagConfig(false) while the replacement dialog is being opened.
        needSendVisible = false
        BeautyConfigManager.getInstance().setUseNewBeauty(false)
        ChannelBeautyConfig.setCloseNewBeauty(!BeautyConfigManager.getInstance().isNewBeautyMethod())
        // The posted flag is read back from BeautyConfigManager after the change rather than
        // assumed to be false.
        val useNewBeauty = BeautyConfigManager.getInstance().isNewBeautyMethod()
        ArkUtils.send(BeautyStreamEvent.UseNewBeautyEvent(useNewBeauty))
        BeautyDialogs.showLandBeautyDialog(parentFragmentManager, enableExposureCompensation, enableFaceDetect, isLivePreviewMode, false)
        dismissAllowingStateLoss()
    }

    override fun getMyTag(): String = TAG


    override fun onActivityCreated(arg0: Bundle?) {
        super.onActivityCreated(arg0)
        dialog?.window?.attributes?.windowAnimations = R.style.dialogFragmentBeautyStyle
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.RIGHT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            WindowHelper.setImmersive(this, false)
        }
    }
}
