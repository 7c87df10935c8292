/*
 * Contract to configure a broadcast group, join it, leave it (optionally keeping it) and clear
 * state.
 */
package com.duowan.kiwi.liveinfo.violation

interface ILiveViolation {

    fun onConfig(broadcastGroup: String?, configJson: String?)

    fun joinGroup()

    fun leaveGroup(clearBroadcastGroup: Boolean = true)

    fun clear()

}
