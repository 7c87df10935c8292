/*
 * Forwards two cast push message types from the transmit service to the ArkUtils event bus as
 * VipListEvent objects. register() binds each message type to its protocol class, so onCastPush
 * receives already decoded objects. unregister() removes the watcher from all of its types. Pushes
 * arrive only between those two calls.
 */
package com.duowan.kiwi.viplist.impl.module

import com.duowan.HUYA.SVipBarTopChangeNotice
import com.duowan.HUYA.SuperVipBarPanel
import com.duowan.ark.ArkUtils
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.viplist.api.event.VipListEvent
import com.duowan.kiwi.viplist.api.module.ISVipBarModule
import app.core.ServiceCenter2

class SVipBarModule : ISVipBarModule, IPushWatcher {

    override fun onCastPush(msgType: Int, protocol: Any?) {
        when (msgType) {
            7204 -> {
                // A payload of any other type is dropped without an event.
                val superVipBarPanel = (protocol as? SuperVipBarPanel) ?: return
                ArkUtils.send(VipListEvent.SVipBarTopOne(superVipBarPanel))
            }
            7200 -> {
                val notify = (protocol as? SVipBarTopChangeNotice) ?: return
                ArkUtils.send(VipListEvent.SVipBarChange(notify))
            }
        }
    }

    fun register() {
        val pushService = ServiceCenter2.getService(ITransmitService::class.java)
        pushService.pushService().apply {
            regCastProto(this@SVipBarModule, 7204, SuperVipBarPanel::class.java)
            regCastProto(this@SVipBarModule, 7200, SVipBarTopChangeNotice::class.java)
        }
    }

    fun unregister() {
        val pushService = ServiceCenter2.getService(ITransmitService::class.java)
        // A single call removes both registrations made in register().
        pushService.pushService().unRegCastProto(this)
    }
}
