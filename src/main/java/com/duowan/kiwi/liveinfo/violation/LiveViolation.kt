/*
 * Base ILiveViolation whose methods do nothing; TAG is the runtime class's simple name.
 */
package com.duowan.kiwi.liveinfo.violation

open class LiveViolation : ILiveViolation {
    internal val TAG = javaClass.simpleName

    override fun joinGroup() {}

    override fun leaveGroup(clearBroadcastGroup : Boolean) {}

    override fun onConfig(broadcastGroup: String?, configJson: String?) {}

    override fun clear() {}
}
