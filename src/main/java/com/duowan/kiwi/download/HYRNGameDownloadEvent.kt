/*
 * Forwards game download status updates to React Native. While it is registered, each
 * GameDownloadRNEvent delivered on the main thread has its info map copied entry by entry into a
 * bridge map, which is then dispatched to JavaScript under one fixed event name.
 */
package com.duowan.kiwi.download

import app.core.MapUtils
import com.duowan.ark.ArkUtils
import com.duowan.kiwi.download.event.GameDownloadRNEvent
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.dallevex.hybrid.react.core.BaseReactEvent
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class HYRNGameDownloadEvent (context: ReactApplicationContext) :  BaseReactEvent(context) {

    /**
     * 游戏下载状态的监听
     *
     * @param gameDownloadEvent
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onGameDownloadStatusUpdate(gameDownloadEvent: GameDownloadRNEvent) {
        val infoMap = Arguments.createMap()
        // Each value is put with putString, so the JavaScript side receives every field as a
        // string.
        for ((key, value) in MapUtils.entrySet(gameDownloadEvent.infoMap)) {
            infoMap.putString(key, value)
        }
        dispatchEvent(GAME_DOWNLOAD_INFO_UPDATE, infoMap)
    }

    override fun register() {
        super.register()
        // Registering after the base class, with unregister mirroring it, means download events
        // arrive only between the register and unregister calls.
        ArkUtils.register(this)
    }

    override fun unregister() {
        super.unregister()
        ArkUtils.unregister(this)
    }

    companion object {

        private const val GAME_DOWNLOAD_INFO_UPDATE = "kNotificationRnGameDownloadStatusUpdate"
    }

}
