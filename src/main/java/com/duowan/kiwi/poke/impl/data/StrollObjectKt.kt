/*
 * Builds StrollObject participants from live-room services and labels them. The presenter comes
 * from the presenter helpers, and a guest is found by matching its uid on the current mic list.
 */
@file:JvmName("StrollObjectKt")

package com.duowan.kiwi.poke.impl.data

import com.duowan.HUYA.MeetingSeat
import com.duowan.HUYA.MultiVideoSeatInfo
import com.duowan.kiwi.baseliveroom.baseliving.linkvideo.ILinkVideoModule
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.duowan.kiwi.poke.impl.ktx.presenterAvatar
import com.duowan.kiwi.poke.impl.ktx.presenterName
import com.duowan.kiwi.poke.impl.ktx.presenterUid
import com.dallevex.mtp.utils.FP

import app.core.ServiceCenter2

/**
 * Presenters always get one label. Guests get a separate label only in FM rooms and share the
 * other guest label everywhere else.
 */
fun StrollObject.flagName(): String = when {
    isGuest -> when {
        ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isFMLiveRoom -> "主持"
        ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isLinkVideoLiveRoom -> "嘉宾"
        else -> "嘉宾"
    }
    else -> "主播"
}

/**
 * Link-video rooms search the link-video mic list, and other rooms search the meeting mic list. An
 * unmatched uid or a null list still yields a guest with uid 0 and a null name, which isValid
 * rejects.
 */
fun guestStrollObject(guestUid: Long) = if (ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isLinkVideoLiveRoom) {
    ServiceCenter2.getService(ILinkVideoModule::class.java).getMicList()?.firstOrNull { it.lUid == guestUid }.let {
        StrollObject(it?.lUid ?: 0L, it?.sNick, it?.sAvatarUrl, true)
    }
} else {
    ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.getMicList()?.firstOrNull { it.lUid == guestUid }.let {
        StrollObject(it?.lUid ?: 0L, it?.sNick, it?.sAvatarUrl, true)
    }
}

fun presenterStrollObject() = StrollObject(presenterUid(), presenterName(), presenterAvatar())

/**
 * 检测漫游对象是否完整（uid大于0，名称非空）
 */
fun StrollObject.isValid() = uid > 0L && !FP.empty(name)
