/*
 * Turns incoming match push messages into LivePushCardData for the room being watched. parseData
 * is the entry point. It drops null messages and messages whose lShowAnchorUid differs from the
 * presenter uid reported by ILiveInfoModule. It then maps the message through getLivePushData, or,
 * when isInTestMode is set, returns generated test data instead. getTestData fills a fresh
 * MatchLiveRoomRecMsg with fixed values and sends it through the same mapping. The shared counter
 * pushIdTest gives each test card a new id until clearTestPushId resets it.
 */
package com.duowan.kiwi.liveroom.manager

import com.duowan.LiveMatch.MatchLiveRoomRecMsg
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveroom.data.LivePushCardData
import app.core.ServiceCenter2

object LivePushCardManager {

    const val TAG = "LivePushCardManager"

    object TestMode {
        const val CLOSE = false
        const val OPEN = true
    }

    // TEST STATUS
    const val isInTestMode = TestMode.CLOSE

    @JvmField
    var pushIdTest = 1

    /**
     * Copies the message fields one by one, turning null strings into empty ones, and uses iPushId
     * for both pushId and actId. isShowInMessageBoard is read from dynamic config on every call
     * and falls back to false.
     */
    private fun getLivePushData(originData: MatchLiveRoomRecMsg): LivePushCardData = LivePushCardData().apply {
        pushId = originData.iPushId
        pushType = originData.iPushType
        screenType = originData.iScreenType
        pid = originData.lAnchorUid
        gameId = originData.iGameId
        actId = originData.iPushId
        title = originData.sTitle ?: ""
        imgUrl = originData.sBanner ?: ""
        duration = originData.ishowTime
        jumpUrl = originData.sAppLinkUrl ?: ""
        isShowInMessageBoard = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_live_push_card_show_on_pub_screen", false)
    }

    private fun getTestData(): LivePushCardData =
        with(MatchLiveRoomRecMsg()) {
            // The post-increment hands out the current value and then bumps it, so the first test
            // card gets id 1, the next 2, and so on.
            iPushId = pushIdTest++
            iPushType = 2
            sTitle = "TES 2:1 UP"
            sBanner = "https://fastly.picsum.photos/id/869/400/400.jpg?hmac=AoQVezsPrGgqOBq8D--yQtm_UThJYByISP4F8l-1kSU"
            iGameId = 2336
            lAnchorUid = 1199513171093
            sAppLinkUrl =
                "http://m.live.example/10007258?hyaction=live&channelid=50077020&subid=50077020&liveuid=50077020&screentype=1&sourcetype=0&lLiveCompatibleFlag=0&gameid=2336&traceid=&bIsRoomSecret=0"
            sWebLinkUrl =
                "https://topic.live.example/4f720cf8/mobile/index.html?iChannel=1&halfscreen=1"
            iScreenType = 0
            ishowTime = 20
            // As the last expression of the with block, this mapped card becomes the return value
            // of getTestData.
            getLivePushData(this)
        }

    fun clearTestPushId() {
        KLog.info(TAG, "[clearTestPushId] .")
        pushIdTest = 1
    }

    fun parseData(originData: MatchLiveRoomRecMsg?): LivePushCardData? {

        KLog.info(TAG, "[parseData] originData: \n$originData.")
        if (originData == null) {
            return null
        }
        val currentAnchorUid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.getPresenterUid()
        KLog.info(TAG, "[parseData] currentAnchorUid: $currentAnchorUid.")
        // Messages aimed at another anchor's room are discarded here.
        if (originData.lShowAnchorUid != currentAnchorUid) {
            return null
        }
        // Test data replaces the real message only after the null and anchor checks pass. With
        // isInTestMode fixed to CLOSE, the mapped message is returned.
        return if (isInTestMode) {
            getTestData()
        } else {
            getLivePushData(originData)
        }
    }
}
