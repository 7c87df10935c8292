/*
 * Implements IBackgroundPlayModule by logging each call through KLog and returning false from
 * every Boolean query. Notification, listener and flag setters keep nothing, so
 * isNotificationShowing and isBackgroundPlaying stay false even after showNotification or
 * setBackgroundPlaying(true).
 */
package com.duowan.kiwi.background.impl.mock

import com.duowan.ark.util.KLog
import com.duowan.kiwi.background.api.IAppBackgroundListener
import com.duowan.kiwi.background.api.IAudioConfig
import com.duowan.kiwi.background.api.IBackgroundPlayListener
import com.duowan.kiwi.background.api.IBackgroundPlayModule
import com.dallevex.oak.componentkit.service.AbsMockXService
import com.dallevex.oak.service.annotation.Service

@Service
class BackgroundPlayMockModule : AbsMockXService(), IBackgroundPlayModule {
    /**
     * Creates a new AudioConfigMock on each call; since that class keeps no state, separate
     * instances behave identically.
     */
    override fun getConfig(): IAudioConfig = AudioConfigMock()

    override fun preShowNotification() {
        KLog.info("preShowNotification mock")
    }

    override fun showNotification(presenterName: String?, title: String?, cover: String?) {
        // String concatenation writes null arguments as the text null rather than failing.
        KLog.info("showNotification mock , presenterName:" + presenterName + " , title:" + title + " , cover:" + cover)
    }

    override fun updateNotification(presenterName: String?, title: String?, cover: String?) {
        KLog.info("updateNotification mock , presenterName:" + presenterName + " , title:" + title + " , cover:" + cover)
    }

    override fun updateNotification(isPaused: Boolean) {
        // The paused flag is only logged; no notification exists to update.
        KLog.info("updateNotification mock , isPaused:" + isPaused)
    }

    override fun removeNotification() {
        KLog.info("removeNotification mock")

    }

    override fun isNotificationShowing(): Boolean {
        KLog.info("isNotificationShowing mock")
        return false
    }

    override fun isBackgroundPlaying(): Boolean {
        KLog.info("isBackgroundPlaying mock")
        return false
    }

    override fun setBackgroundPlaying(isBackgroundPlaying: Boolean) {
        KLog.info("setBackgroundPlaying mock , isBackgroundPlaying:" + isBackgroundPlaying)

    }

    override fun setListener(listener: IBackgroundPlayListener?) {
        // The listener is logged through its toString and not kept, so it is never called back.
        KLog.info("setListener mock , listener:" + listener)

    }

    override fun setPauseAction(needPauseAction: Boolean) {
        KLog.info("setPauseAction mock , needPauseAction:" + needPauseAction)

    }

    override fun registerAppBackgroundListener(appBackgroundListener: IAppBackgroundListener?) {
        // Unlike setListener, the listener argument is not even logged.
        KLog.info("registerAppBackgroundListener mock")
    }

    override fun onNotificationRemoved() {
        KLog.info("onNotificationRemoved mock")

    }

    override fun acquireActivityDeviant(): Boolean {
        KLog.info("acquireActivityDeviant mock")
        return false
    }

    override fun controlActivityDeviant(deviant: Boolean) {
        // The deviant flag is neither logged nor stored; acquireActivityDeviant still returns
        // false afterwards.
        KLog.info("controlActivityDeviant mock")

    }
}
