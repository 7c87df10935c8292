/*
 * Lifecycle hooks passed to a device popup helper on resume and pause.
 */
package com.duowan.kiwi.tvscreen.api

interface IDevicePopHelper {
    /**
     * 帮助在onResume调用
     */
    fun onResume()

    /**
     * 帮助在onPause调用
     */
    fun onPause()
}
