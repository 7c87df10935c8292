/*
 * Shows or clears a watermark on the media binding's thirdText view and recomputes it whenever the
 * live info reports a new room id or YY id. The two binders are registered in onCreate and removed
 * in onDestroy, with this presenter as the key. Updates therefore only flow while the presenter is
 * observing a lifecycle.
 */
package com.duowan.pitaya.game.media.interact.decoration

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.ServiceCenter2
import com.duowan.ark.bind.ViewBinder
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameMediaBinding
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule

internal class GameWaterMarkPresenter(private val mediaBinding: PitayaFragmentGameMediaBinding) : DefaultLifecycleObserver {

    private fun setWaterMark() {
        val liveInfoModule = ServiceCenter2.getService(ILiveInfoModule::class.java)
        val dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule::class.java)
        mediaBinding.thirdText.text = if (liveInfoModule.liveInfo.isCopyrightLimit || !dynamicConfigModule.getBoolean("hyadr_use_water_mark", true)) {
            null
        } else {
            "小鹿 ${ServiceCenter2.getService(ILiveCommon::class.java).roomOrYYId}"
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.run {
            bindingRoomId(this@GameWaterMarkPresenter, object : ViewBinder<GameWaterMarkPresenter, Long>() {
                // The bound value is ignored, because setWaterMark reads the current state
                // straight from the services.
                override fun bindView(view: GameWaterMarkPresenter?, roomId: Long): Boolean {
                    setWaterMark()
                    return false
                }
            })
            bindingYYId(this@GameWaterMarkPresenter, object : ViewBinder<GameWaterMarkPresenter, String>() {
                override fun bindView(textView: GameWaterMarkPresenter?, s: String?): Boolean {
                    setWaterMark()
                    return true
                }
            })
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.run {
            // Unbinding uses the same presenter key as the binding in onCreate, so both id
            // callbacks stop after destruction.
            unbindingRoomId(this@GameWaterMarkPresenter)
            unbindingYYId(this@GameWaterMarkPresenter)
        }
    }

}
