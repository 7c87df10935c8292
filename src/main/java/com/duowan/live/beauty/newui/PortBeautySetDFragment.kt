/*
 * Bottom-anchored dialog fragment that hosts the portrait beauty container and can restart itself
 * in the non-HD beauty mode. initView gives the container this fragment's exposure-compensation,
 * preview-mode and click-listener settings, then resumes it. restartOldBeauty turns HD mode off,
 * stores and broadcasts the new state, opens a new portrait dialog and dismisses this one.
 * getInstance returns the fragment already registered under TAG when there is one.
 */
package com.duowan.live.beauty.newui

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

class PortBeautySetDFragment : BaseBeautySetDFragment(), IBeautySettingView, IRestartOldBeauty {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog exists by onActivityCreated, so its window can take the animation style here.
        dialog?.window?.attributes?.windowAnimations = R.style.Theme_Light_Dialog
    }

    override fun onStart() {
        super.onStart()
        // The window fills the full width, wraps its content height, sits at the bottom, and gets
        // a transparent background (colour 0).
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
            it.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun initView() {
        // The setup runs only when the inflated view is a PortBeautySetContainer; any other view
        // leaves initView doing nothing.
        if (mView is PortBeautySetContainer) {
            (mView as PortBeautySetContainer).also {
                it.setHostDialogFragment(this)
                it.enableExposureCompensation = enableExposureCompensation
                it.setPreviewMode(isLivePreviewMode)
                it.mClickListener = this
                it.onResume()
            }
        }
    }

    override fun restartOldBeauty() {
        needSendVisible = false
        BeautyConfigManager.getInstance().setHdMode(false)
        // The HD flag is read back from the manager after it is set, so the saved config and the
        // stream event both carry the manager's value.
        ChannelBeautyConfig.setNewVersion(BeautyConfigManager.getInstance().isHdMode())
        ArkUtils.send(BeautyStreamEvent.ToggleEvent(BeautyConfigManager.getInstance().isHdMode()))
        // The replacement dialog is requested through parentFragmentManager before this fragment
        // dismisses itself, while it is still attached.
        BeautyDialogs.showPortBeautyDialog(parentFragmentManager, enableExposureCompensation, isLivePreviewMode, false)
        dismissAllowingStateLoss()
    }

    override fun getLayoutRes(): Int = R.layout.sf_port_beauty_set_layout

    override fun getMyTag(): String = TAG

    companion object {
        const val TAG = "PortBeautySetDFragment"

        fun getInstance(manager: FragmentManager): PortBeautySetDFragment {
            // A fragment found under TAG is reused; the cast is to a nullable type, so a fragment
            // of another class under that tag throws ClassCastException.
            return manager.findFragmentByTag(TAG) as PortBeautySetDFragment? ?: PortBeautySetDFragment()
        }
    }
}
