/*
 * Declares data setup and a bitrate update with current, minimum, maximum and change flag.
 */
package com.dallevex.live.autorate

interface IAutoRateManager {
    fun initAutoData()
    fun onAutoBitrate(curCodeRate: Int, minCodeRate: Int, maxCodeRate: Int, change: Boolean)
}
