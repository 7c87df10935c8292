/*
 * Supplies the current gift receiver to React Native in non-FM rooms, built from the room
 * presenter's uid, name and avatar. Skill queries fall back to a shared default.
 * getCurrentReceiver always reports the request as handled by returning true.
 */
package com.duowan.kiwi.fm.view.props.crossplatform

import com.duowan.ark.util.KLog
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.props.hybrid.react.HYRNGiftPanel
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import app.core.RNGiftPanelDefaults
import app.core.ServiceCenter2

class HYRNNormalGiftPanel : HYRNGiftPanel.RNGiftPanelDelegate {

    override fun getCurrentReceiver(promise: Promise): Boolean {
        runCatching {
            val map = Arguments.createMap().apply {
                putString(
                    "uid",
                    ServiceCenter2.getService(ILiveInfoModule::class.java)
                        .getLiveInfo().presenterUid.toString()
                )
                // A null name or avatar is sent as an empty string, so JavaScript always gets
                // string fields.
                putString(
                    "name",
                    ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterName
                        ?: ""
                )
                putString(
                    "avatar",
                    ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterAvatar
                        ?: ""
                )
            }
            KLog.info("HYRNGiftPanel", "getCurrentReceiveTarget ${map}")
            promise.resolve(map)
        }.onFailure {
            KLog.error("HYRNGiftPanel", "failed to getCurrentGiftInfo: ${it.message}")
        }
        return true
    }

    override fun getCurrentOrderSkill(promise: Promise): Boolean {
        // Delegates to the shared default in RNGiftPanelDefaults, passing this panel as the
        // delegate.
        return RNGiftPanelDefaults.`$default$getCurrentOrderSkill`(this, promise)
    }

}
