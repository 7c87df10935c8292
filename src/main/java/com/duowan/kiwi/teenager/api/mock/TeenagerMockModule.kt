/*
 * Mock teenager module registered as a service in which every operation does nothing. Mode queries
 * report off, the UID is 0, and no callback or view binder is ever invoked.
 */
package com.duowan.kiwi.teenager.api.mock

import android.app.Activity

import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.teenager.api.ITeenagerModule
import com.dallevex.oak.componentkit.service.AbsMockXService
import com.dallevex.oak.service.annotation.Service

@Service
class TeenagerMockModule : AbsMockXService(), ITeenagerModule {

    override fun init() {
    }

    /**
     * The callback is never invoked, so a caller waiting for a result gets none.
     */
    override fun enterTeenagerMode(rawpsd: String?, callback: ITeenagerModule.TeenagerPsdCallback?) {

    }

    override fun tryEnterTeenagerModeWhenPemissioned() {
    }

    override fun exitTeenagerMode(rawpsd: String?, callback: ITeenagerModule.TeenagerPsdCallback?) {

    }

    /**
     * Always false, so callers act as if teenager mode is off.
     */
    override fun isTeenagerModeOn(): Boolean {
        return false
    }

    override fun isLastTeenagerMode(): Boolean {
        return false
    }

    override fun verifyPsd(rawPsd: String?, callback: ITeenagerModule.TeenagerPsdCallback?) {
    }

    override fun <V> unbindTeenagerModeState(target: V) {

    }

    /**
     * Nothing is subscribed, so viewBinder never receives a mode value.
     */
    override fun <V> bindTeenagerModeState(target: V, viewBinder: ViewBinder<V, Boolean>?) {
    }

    override fun checkTeenagerActivity(topActivity: Activity) {
    }

    override fun restartTimeoutLockTask() {
    }

    override fun saveLockTimeStamp(timeStamp: Long) {
    }

    /**
     * Returns 0 instead of a user id.
     */
    override fun teenagerModeUID(): Long = 0L

    override fun <V> bindSettingEntranceVisibility(target: V, viewBinder: ViewBinder<V, Boolean>?) {
    }

    override fun <V> unbindSettingEntranceVisibility(target: V) {
    }

}
