/*
 * Reads the current room's presenter and subscription state from services on every call, and
 * subscribes through the subscribe module.
 */
package com.duowan.kiwi.poke.impl.ktx

import app.core.ServiceCenter2
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule

fun hasSubscribe(): Boolean {
    return ServiceCenter2.getService(ISubscribeComponent::class.java)
        .subscribeModule
        .subscribeStatus == 1
}

fun presenterAvatar(): String {
    return ServiceCenter2.getService(ILiveInfoModule::class.java)
        .liveInfo.presenterAvatar
}

fun presenterName(): String? {
    return ServiceCenter2.getService(ILiveInfoModule::class.java)
        .liveInfo.presenterName
}

fun presenterUid(): Long {
    return ServiceCenter2.getService(ILiveInfoModule::class.java)
        .liveInfo.presenterUid
}

/**
 * The default uid is read when the call is made, so it targets whichever presenter is current at
 * that moment.
 */
fun subscribe(
    uid: Long = presenterUid(),
    source: String = "Live",
    callback: SubscribeCallback.ISubscribeCallBack? = null,
) {
    ServiceCenter2.getService(ISubscribeComponent::class.java)
        .subscribeModule.subscribeWithUid(uid, source, callback)
}
