/*
 * Shows TV-casting popups for a host screen given as an Activity or a Fragment: a device list or
 * install guide when the TV container is clicked, and a verify-code dialog on request. It receives
 * bus events only between onResume, which registers it through ArkUtils, and onPause, which
 * unregisters it and dismisses the device window. Every popup handler first resolves the host
 * activity and gives up unless it is alive, has not saved its state and is a FragmentActivity. The
 * device window reference is kept so later device-change, failure and tips events can update the
 * open list.
 */
package com.duowan.kiwi.tvscreen.impl

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.ArkUtils
import com.duowan.ark.ui.BaseActivity
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.tvscreen.api.IDevicePopHelper
import com.duowan.kiwi.tvscreen.api.ITVPlayingModule
import com.duowan.kiwi.tvscreen.api.ITVScreenComponent
import com.duowan.kiwi.tvscreen.api.ITVScreenModule
import com.duowan.kiwi.tvscreen.api.entity.TVDevice
import com.duowan.kiwi.tvscreen.api.event.TVScreenEvent
import com.duowan.kiwi.tvscreen.api.view.IDeviceListWindow
import com.duowan.kiwi.tvscreen.api.view.IVerifyDialog
import com.duowan.kiwi.tvscreen.impl.device.dialog.TVDeviceListHelper
import com.duowan.kiwi.tvscreen.impl.module.DynamicHelper
import com.duowan.kiwi.tvscreen.impl.module.TVScreenHelper
import com.duowan.kiwi.tvscreen.state.TVState
import com.dallevex.mtp.utils.NetworkUtils
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import app.core.TVPlayingFailEvent
import app.core.ServiceCenter2

class DevicePopHelper(private val context: Any) : IDevicePopHelper {
    /**
     * Set each time the device list is shown and cleared in onPause; while it is null the event
     * handlers leave it alone.
     */
    private var mTVDeviceWindow: IDeviceListWindow? = null
    /**
     * Kept across events so a second verify request can see that a dialog is already showing.
     */
    private var mVerifyDialog: IVerifyDialog? = null

    /**
     * Returns true only for a live FragmentActivity; a BaseActivity that has saved its state is
     * refused too, and callers rely on the FragmentActivity check before using its
     * supportFragmentManager.
     */
    private fun checkContext(activity: Activity?): Boolean {
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return false
        } else if (activity is BaseActivity && activity.hasStateSaved()) {
            return false
        } else if (activity !is FragmentActivity) {
            return false
        }
        return true
    }

    /**
     * An Activity is used as is, a Fragment yields its current activity (null when not attached),
     * and any other host yields null.
     */
    private fun getActivity(): Activity? {
        val context = context
        return if (context is Activity) {
            context
        } else if (context is Fragment) {
            context.activity
        } else {
            null
        }
    }

    /**
     * A new device set ends the searching state and replaces the list in the open window, if there
     * is one.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onCastDeviceChange(onCastDeviceChange: TVScreenEvent.OnCastDeviceChange) {
        (mTVDeviceWindow)?.hideSearching()
        (mTVDeviceWindow)?.setDeviceList(onCastDeviceChange)
    }

    /**
     * After a failed TV connection the open window's selected item is reset.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onConnectTVFail(event: TVPlayingFailEvent?) {
        (mTVDeviceWindow)?.reSetSelectedItemID()
    }

    /**
     * Dropping the window here means a paused screen gets no list updates until a new click
     * creates a fresh window.
     */
    override fun onPause() {
        ArkUtils.unregister(this)
        mTVDeviceWindow?.dismissDevice(true)
        mTVDeviceWindow = null
    }

    override fun onResume() {
        ArkUtils.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onShowVerifyDialog(event: TVScreenEvent.ShowVerifyDialog) {
        KLog.info(TAG, "onShowVerifyDialog")

        val activity = getActivity()
        if (!checkContext(activity)) {
            KLog.error(TAG, "error cause mActivity null")
            return
        }
        // A verify dialog already on screen is not replaced; the module state is set to INVALID
        // and this request is dropped.
        if (mVerifyDialog?.isShowing == true) {
            ServiceCenter2.getService(ITVScreenComponent::class.java).module.setCurrentState(TVState.INVALID)
            return
        }
        mVerifyDialog =
            ServiceCenter2.getService(ITVScreenComponent::class.java).ui.createVerifyDialog(
                activity
            )
        val window = mVerifyDialog!!.window
        window!!.setGravity(Gravity.CENTER)
        mVerifyDialog!!.setVerifyListener(object : IVerifyDialog.IVerifyListener {
            override fun onCancel() {
                val module = ServiceCenter2.getService(ITVScreenComponent::class.java).module
                module.onVerifyDialogCancel()
            }

            // An empty code is ignored and leaves the dialog open; a non-empty one is sent to the
            // device carried by the event, then the dialog closes and the click is reported.
            override fun onConfirm(verifyStr: String) {
                if (!TextUtils.isEmpty(verifyStr)) {
                    event.equipment.verify(verifyStr)
                    mVerifyDialog?.dismiss()
                    ServiceCenter2.getService(IReportModule::class.java).event("click/InstallationTV/CodePop/OK")
                }
            }
        })
        // Rechecks the activity and dialog right before showing; when it cannot be shown, the
        // state is set to INVALID instead.
        if (activity == null || activity.isFinishing || mVerifyDialog == null || mVerifyDialog!!.isShowing) {
            ServiceCenter2.getService(ITVScreenComponent::class.java).module.setCurrentState(TVState.INVALID)
        } else {
            mVerifyDialog!!.show()
        }
        // The page view is reported whether or not the dialog was actually shown.
        ServiceCenter2.getService(IReportModule::class.java).event("PageView/InstallationTV/CodePop")
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onTVContainerClick(showTvList: TVScreenEvent.TVScreenListShow?) {
        // Without active Wi-Fi only a toast appears and no window is created.
        if (!NetworkUtils.isWifiActive()) {
            KLog.error(TAG, "onTVContainerClick, current is not wifi")
            ToastUtil.showToastResId(R.string.txt_tv_no_wifi)
            return
        }

        val activity = getActivity()
        if (!checkContext(activity)) {
            KLog.error(TAG, "onTVContainerClick activity state is wrong")
            return
        }

        // With a null event, vid, seekTime and list height fall back to 0 and the install guide is
        // not chosen.
        val vid = if (showTvList == null) 0L else showTvList.vid
        val seekTime = if (showTvList == null) 0L else showTvList.seekTime
        val huyaTvDevice = TVScreenHelper.getInstance().findHuyaTvDevice()
        val isPlaying = ServiceCenter2.getService(ITVPlayingModule::class.java).isTVPlaying()
        // The list is shown when a TV is already playing, findHuyaTvDevice finds nothing, or
        // isAutoSelectHuyaTv is off; only when none holds does playback start on that device
        // directly, e.g. not playing, device found, auto-select on.
        if (isPlaying || huyaTvDevice == null || !DynamicHelper.isAutoSelectHuyaTv()) {
            KLog.info(TAG, "onTVContainerClick and show TVScreenList")
            val fnManager = (activity as FragmentActivity).supportFragmentManager
            val listHeight = if (showTvList == null) 0 else showTvList.contentHeight
            val isToInstallGuide = showTvList != null && showTvList.isToInstallGuide
            mTVDeviceWindow =
                ServiceCenter2.getService(ITVScreenComponent::class.java).ui.createDeviceListDialogFragment()
            mTVDeviceWindow?.updateVideoId(vid)
            mTVDeviceWindow?.updateSeekTime(seekTime)
            if (isToInstallGuide) {
                mTVDeviceWindow?.showInstallGuide(fnManager, listHeight)
            } else {
                mTVDeviceWindow?.showDevice(fnManager, listHeight)
                // Browsing starts DELAY_START_TV_BROWSE (3000 ms) after the device list opens;
                // nothing is scheduled for the install guide.
                ThreadUtils.runOnMainThread(Runnable() {
                    ServiceCenter2.getService(ITVScreenComponent::class.java).module.initLeboModuleIfNeed()
                    ServiceCenter2.getService(ITVScreenModule::class.java).startLeboBrowseIfNeed()
                }, DELAY_START_TV_BROWSE)
            }
        } else {
            KLog.info(TAG, "onTVContainerClick auto play with nftv %s", huyaTvDevice)

            // Copied before startTVPlay so the list saved with the vid afterwards is the one seen
            // before playback began.
            val lastDevices = ArrayList<TVDevice?>(
                TVScreenHelper.getInstance().devices
            )
            TVDeviceListHelper.startTVPlay(
                activity!!,
                huyaTvDevice.device,
                vid,
                seekTime
            )
            TVScreenHelper.getInstance().saveDeviceList(lastDevices, vid)
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onUpdateTvTips(event: TVScreenEvent.UpdateChannelPageTvTips) {
        KLog.info(TAG, "onUpdateTvTips")
        // Tips only reach a window that is currently showing.
        if (mTVDeviceWindow != null && mTVDeviceWindow!!.isShowing) {
            mTVDeviceWindow!!.updateTvTips(event.selectedIp)
        }
    }


    companion object {
        private val TAG = "DevicePopHelper"

        // delay before starting the TV device browse, in milliseconds
        private const val DELAY_START_TV_BROWSE = 3000L
    }
}
