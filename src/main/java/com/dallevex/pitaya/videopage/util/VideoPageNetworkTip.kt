/*
 * Shows a toast about 2G/3G playback when the page is visible and canShow allows it. Both optional
 * observables feed visibleChange, which updates isVisible. On becoming visible, the tip is tried
 * only while the companion flag is still set and a 2G/3G network is active. The first tip actually
 * shown clears that flag for every instance. onChangeTo2G3G tries the tip on each call, whatever
 * the flag.
 */
package com.dallevex.pitaya.videopage.util

import android.annotation.SuppressLint
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.freeflow.api.IFreeFlowModule
import com.duowan.kiwi.freeflow.api.constant.FreeSimCardProvider
import com.duowan.kiwi.videoplayer.kiwiplayer.OnNetworkChangeListener
import com.dallevex.mtp.utils.NetworkUtils
import io.reactivex.Observable
import app.core.ServiceCenter2

@SuppressLint("CheckResult")
class VideoPageNetworkTip(
    onFirstVisible: Observable<Boolean>?,
    onVisibleChange: Observable<Boolean>?,
    val canShow: () -> Boolean = { true }) : OnNetworkChangeListener {

    private var isVisible = false

    init {
        onFirstVisible?.subscribe { visibleChange(it) }
        onVisibleChange?.subscribe { visibleChange(it) }
    }

    companion object {
        private var justOnceUntilAppDie = true
    }

    private fun tryShowTip(): Boolean {
        if (isVisible && canShow()) {
            // The message depends on IFreeFlowModule state. With isOpenFlowPackage set, it is
            // chosen by isAllow4GAutoPlay. Otherwise it is chosen by the free SIM provider value,
            // with a fallback message for any other value.
            if (ServiceCenter2.getService(IFreeFlowModule::class.java).isOpenFlowPackage) {
                ToastUtil.showToastResId(if (ServiceCenter2.getService(IFreeFlowModule::class.java).isAllow4GAutoPlay) R.string.neptune_video_4g_free else R.string.neptune_video_auto_play_4g_free)
            } else {
                when (ServiceCenter2.getService(IFreeFlowModule::class.java).getFreeSimCardProvider()) {
                    FreeSimCardProvider.TX_PROVIDER.value() -> ToastUtil.showToastResId(R.string.neptune_video_auto_play_currently_4g_play)
                    FreeSimCardProvider.AL_PROVIDER.value() -> ToastUtil.showToastResId(R.string.neptune_video_auto_play_currently_4g_play_ali)
                    else -> ToastUtil.showToastResId(R.string.neptune_video_auto_play_currently_4g_play_none_sim)
                }

            }
            return true
        }
        return false
    }

    override fun onChangeToWifi() {}

    override fun onChangeTo2G3G() {
        tryShowTip()
    }

    private fun visibleChange(visible: Boolean) {
        this.isVisible = visible
        if (visible) {
            if (justOnceUntilAppDie && NetworkUtils.is2GOr3GActive()) {
                if (tryShowTip()) {
                    justOnceUntilAppDie = false
                }
            }
        }
    }

    override fun onChangeToNoNetwork() {

    }

    fun onWifiResume() {

    }

}
