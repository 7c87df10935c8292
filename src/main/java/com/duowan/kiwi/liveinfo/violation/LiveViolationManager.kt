/*
 * Tracks one broadcast group for a violation feature and joins or leaves it through the live info
 * module. onConfig stores a non-blank group and joins it. leaveGroup stops push watching,
 * unregisters the group and can forget it. clear goes through leaveGroup(). Subclasses can
 * override registerGroup and unRegisterGroup to change how joining and leaving happen.
 */
package com.duowan.kiwi.liveinfo.violation

import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import app.core.ServiceCenter2

/**
 * 直播间违规操作管理类，负责加入和离开广播分组。
 */
open class LiveViolationManager : LiveViolation(), IPushWatcher {
    internal var mBroadcastGroup: String? = null

    override fun clear() {
        KLog.info(TAG, "clear")
        leaveGroup()
    }

    /**
     * 加入广播分组。
     */
    override fun joinGroup() {
        KLog.info(TAG, "joinGroup： $mBroadcastGroup")
        registerGroup()
    }

    /**
     * 离开广播分组，并取消推送监听。
     */
    override fun leaveGroup(clearBroadcastGroup: Boolean) {
        KLog.info(TAG, "leaveGroup： $clearBroadcastGroup, $mBroadcastGroup")
        ServiceCenter2.getService(ITransmitService::class.java).pushService().unRegCastProto(this)
        unRegisterGroup()
        // With false, the group is kept so a later joinGroup can register it again.
        if (clearBroadcastGroup) {
            mBroadcastGroup = null
        }
    }

    override fun onConfig(broadcastGroup: String?, configJson: String?) {
        KLog.info(TAG, "onConfig $broadcastGroup")
        // A null or blank group is ignored: the previous group stays and no join happens.
        if (!broadcastGroup.isNullOrBlank()) {
            mBroadcastGroup = broadcastGroup
            joinGroup()
        }
    }

    override fun onCastPush(msgType: Int, protocol: Any?) {
    }

    open fun registerGroup() {
        ServiceCenter2.getService(ILiveInfoModule::class.java).registerGroup(mBroadcastGroup)
    }

    open fun unRegisterGroup() {
        // With no stored group, nothing is unregistered.
        mBroadcastGroup?.let { ServiceCenter2.getService(ILiveInfoModule::class.java).unRegisterGroup(it) }
    }
}
