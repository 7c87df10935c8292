/*
 * Fetches the gift guide settings for one presenter, turns them into the module's GuideConfig and
 * picks which gift to offer as the quick gift. The request suspends, and any failed response,
 * missing data or change of presenter in the meantime ends the call with no change. Config must be
 * assigned before the prop id is chosen, since the fallback reads config.propList. After that, the
 * chosen id is applied, or held in waitPropId until the gift list has downloaded. Finally, the
 * subscribe and link-mic stay guides are started if their flags are set.
 */
package com.duowan.kiwi.inputbar.impl

import com.duowan.GiftGuide.GetGiftGuideInfoReq
import com.duowan.GiftGuide.GetGiftGuideInfoRsp
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.inputbar.impl.giftquick.GuideConfig
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.mvvm.repository.WebResponse
import com.duowan.kiwi.liveinfo.api.sendRequestWithPid
import app.core.ServiceCenter2

internal suspend fun GiftDirectModule.fetchGuideInfo(pid: Long) {
    val req = GetGiftGuideInfoReq().apply {
        this.tUserId = WupHelper.getUserId()
        this.lPid = pid
    }
    // Sends the request and registers it with the live info module under the presenter id
    val response: WebResponse<GetGiftGuideInfoRsp> =
        sendRequestWithPid(servName = "wupui", funcName = "getGiftGuideInfo", req = req, pid = pid, cacheType = CacheType.NetOnly)
    KLog.info("GiftDirectModule", "refreshGuideInfo: $response")
    if (!response.isSuccessful()) {
        return
    }
    val data = response.data ?: return
    val liveInfoModule = ServiceCenter2.getService(ILiveInfoModule::class.java)
    // The live room may switch presenters while the request is suspended, so a response for the
    // old presenter is dropped rather than overwriting the current config.
    if (pid != liveInfoModule.getLiveInfo().getPresenterUid()) {
        KLog.warn("GiftDirectModule", "getGiftGuideInfo, pid changed!")
        return
    }
    // The server gives times in seconds, and each becomes milliseconds, so an iIntervalTime of 30
    // gives 30000L; a missing section gives 0. subscribeOneDayLimit is a count and is not scaled.
    this.config = GuideConfig(
        guideInterval = (data.tConf?.tGuideTimeCfg?.iIntervalTime ?: 0) * 1000L,
        otherSendMaxDuration = (data.tConf?.tOtherUserSendGiftCfg?.iGuideMaxShowTime ?: 0) * 1000L,
        otherSendEachDuration = (data.tConf?.tOtherUserSendGiftCfg?.iNoIncreaseDisappearTime
            ?: 0) * 1000L,
        noGiftSendTriggerDuration = (data.tConf?.tNoUserSendGiftCfg?.iNoUserSendGiftTimeTrigger
            ?: 0) * 1000L,
        noGiftSendDuration = (data.tConf?.tNoUserSendGiftCfg?.iGuideMaxShowTime ?: 0) * 1000L,
        linkMicGuideDelay = (data.tConf?.tLinkMicGiftGuideCfg?.iTriggerTime ?: 0) * 1000L,
        linkMicStayDuration = (data.tConf?.tLinkMicGiftGuideCfg?.iShowSecond ?: 0) * 1000L,
        subscribeGuideDelay = (data.tConf?.tSubscribeSendGiftGuideCfg?.iTriggerTime
            ?: 0) * 1000L,
        subscribeStayDuration = (data.tConf?.tSubscribeSendGiftGuideCfg?.iGuideMaxShowTime
            ?: 0) * 1000L,
        subscribeOneDayLimit = data.tConf?.tSubscribeSendGiftGuideCfg?.iGuideMaxShowFreq ?: 0,
        propList = data.vGiftIds?.map { it.toInt() } ?: emptyList()
    )
    // A last sent gift id of 0 means none, so the first id in propList is used instead, or 0 if
    // that list is empty.
    val propId = if (data.lLastSendGiftId != 0.toLong()) {
        data.lLastSendGiftId.toInt()
    } else {
        config.propList.firstOrNull() ?: 0
    }
    // Until the gift list is downloaded, remember the prop id for later
    if (isGiftDownload.get()) {
        updateQuickGift(propId)
    } else {
        waitPropId.set(propId)
    }
    this.onReceiveGiftConsume(null)
    if (isSubscribed.get()) {
        startStayRoom()
    }
    if (isGameLinkMic.get()) {
        startLinkMicStay()
    }
}
