/*
 * Binds LiveMosaicManager's hooks to the player components: it registers and unregisters the
 * shared mMosaicListener on the HY live player, and forwards each decoded pixelate push to
 * livePlayerModule with player id 0L.
 */
package com.duowan.kiwi.liveinfo.violation

import com.duowan.HUYA.PixelateInfo
import com.duowan.HUYA.SafeRoiMaskProto
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent
import com.duowan.kiwi.player.ILivePlayerComponent

import app.core.ServiceCenter2

object LiveRoomMosaicManager : LiveMosaicManager() {

    override fun registerMosaicListener() {
        ServiceCenter2.getService(IHYPlayerComponent::class.java).livePlayer.registerMosaicListener(mMosaicListener)
    }

    override fun unregisterMosaicListener() {
        ServiceCenter2.getService(IHYPlayerComponent::class.java).livePlayer.unregisterMosaicListener(mMosaicListener)
    }

    override fun mosaicVideoFrames(pixelateInfo: PixelateInfo, safeRoiMaskProto: SafeRoiMaskProto?) {
        super.mosaicVideoFrames(pixelateInfo, safeRoiMaskProto)
        ServiceCenter2.getService(ILivePlayerComponent::class.java).livePlayerModule.mosaicVideoFrames(0L, pixelateInfo, safeRoiMaskProto, null)
    }
}
