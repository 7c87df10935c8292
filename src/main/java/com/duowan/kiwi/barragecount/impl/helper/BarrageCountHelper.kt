/*
 * Builds and checks the barrage counter data shown in the live room. It filters incoming
 * decoration info and notices, copies or assembles BarrageCountData objects, and picks a hint
 * phrase for each counter. All state lives in this one object and is shared by every caller: the
 * room entry time that seeds the phrase choice, a from-server flag that callers set and read, and
 * a single dismiss timer. Call updateEnterLiveRoomTime on entering a room so the phrases
 * reshuffle. Call resetDismissTimer before startDismissTimerIfNeed when a new expiry should
 * replace a timer already set.
 */
package com.duowan.kiwi.barragecount.impl.helper

import com.duowan.HUYA.DecorationInfo
import com.duowan.HUYA.MessageCounterDecorationInfo
import com.duowan.HUYA.MessageNotice
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.barragecount.api.data.BarrageCountData
import com.duowan.kiwi.barragecount.api.data.BarrageCountStatus
import com.duowan.kiwi.barragecount.api.util.BarrageCountUtil
import com.duowan.kiwi.barragecount.impl.BarrageCountSource
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.utils.KiwiTimer
import app.core.ServiceCenter2
import app.core.ListUtils
import kotlin.random.Random

object BarrageCountHelper {

    private val TAG: String = BarrageCountSource::class.java.simpleName
    /**
     * Set when the object loads and refreshed by updateEnterLiveRoomTime; it is part of the phrase
     * seed, so the chosen phrase can change with each room visit.
     */
    private var enterTime: Long = System.currentTimeMillis()
    /**
     * Shared flag written by dataFromServer and read by isFromServer; it is separate from the
     * fromServer property on each BarrageCountData.
     */
    private var fromServer: Boolean = false
    /**
     * Holds at most one countdown; null means none was started or it was reset.
     */
    private var dismissTimer: KiwiTimer? = null

    /**
     * Picks one phrase from words, or returns an empty string when the list is null or empty.
     */
    private fun getRandomContent(id: Int, words: ArrayList<String>?): String {
        KLog.info(TAG, "[getRandomHint] id: $id, words: $words")
        if (words.isNullOrEmpty()) {
            return ""
        }
        val uid = ServiceCenter2.getService(ILoginModule::class.java).uid

        // 获取随机文案
        val index = Random(id + uid + enterTime).nextInt(words.size)
        KLog.info(TAG, "[getRandomHint] id: $id, uid: $uid, enterTime: $enterTime, index: $index.")
        return ListUtils.get(words, index, "")
    }

    /**
     * 是否为弹幕计数的装饰信息
     */
    @JvmStatic
    fun isBarrageCountInfo(info: DecorationInfo): Boolean {
        // Matches only decoration entries whose view type and app id equal these fixed values.
        return info.iViewType == 0 && info.iAppId == 11104
    }

    /**
     * 是否需要先在输入框显示
     */
    @JvmStatic
    fun isNeedShowOnEditFirst(type: Int): Boolean {
        // Type 1 skips showing in the input box first; every other type, including 0, shows there
        // first.
        val isNeed = type != 1
        KLog.info(TAG, "[isNeedShowOnEditFirst] isNeed: $isNeed.")
        return isNeed
    }

    /**
     * DecorationInfo 是否有效的
     */
    @JvmStatic
    fun isValidDecorationInfo(info: DecorationInfo?): Boolean {
        // False for null info, null vData or empty vData.
        return info?.vData?.isNotEmpty() == true
    }

    @JvmStatic
    fun updateEnterLiveRoomTime() {
        KLog.info(TAG, "updateEnterLiveRoomTime.")
        enterTime = System.currentTimeMillis()
    }

    /**
     * Ai弹幕 不抢占 普通弹幕
     * 当前无计数器时，普通弹幕抢占该位置
     */
    @JvmStatic
    fun canUpdateAiBarrageCountData(newType: Int, curType: Int): Boolean {
        // A type-1 update cannot replace an existing counter of another type: newType 1 with
        // curType 0 returns false. With no counter present, or with any other newType, the update
        // is allowed.
        if (newType == 1 && BarrageCountUtil.isBarrageCountExisted()) {
            return curType == newType
        }
        return true
    }

    @JvmStatic
    fun newData(data: BarrageCountData?): BarrageCountData? {
        if (data == null) {
            return null
        }
        return BarrageCountData().apply {
            id = data.id
            count = data.count
            pid = data.pid
            rate = data.rate
            needProgress = data.needProgress
            content = data.content
            isUpdate = data.isUpdate
            canShow = data.canShow
            duration = data.duration
            needShowOnInputBar = data.needShowOnInputBar
            status = data.status
            // Inside apply the unqualified name resolves to the copy's property, not this object's
            // flag, so every copy is marked as not from the server.
            fromServer = false
            isFloating = data.isFloating
            type = data.type
        }
    }

    /**
     * 判断是否可以更新数据
     */
    @JvmStatic
    fun canUpdateData(notice: MessageNotice?): Boolean {
        if (notice == null) {
            return false
        }
        // Notices for a presenter other than the current room's are rejected.
        val pid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
        return when {
            notice.lPid != pid -> false

            // A notice with no decoration suffix is also rejected.
            notice.vDecorationSuffix.isNullOrEmpty() -> false

            else -> true
        }
    }

    @JvmStatic
    fun packUpData(
        presenterUid: Long,
        needUpdate: Boolean,
        info: MessageCounterDecorationInfo,
        showOnEdit: Boolean,
        dataFromServer: Boolean,
        status: BarrageCountStatus,
        needFloat: Boolean,
    ): BarrageCountData {
        return BarrageCountData().apply {
            id = info.iCounterId
            count = info.iCount
            pid = presenterUid
            rate = info.iRate
            // 0 不显示(default)  1 显示
            needProgress = info.iPShow != 0
            // The phrase is chosen here, so repeated packs for the same counter within one room
            // visit keep the same text.
            content = getRandomContent(info.iCounterId, info.vCounterWord)
            isUpdate = needUpdate
            canShow = true
            duration = info.iLeftExpiryTime
            needShowOnInputBar = showOnEdit
            this.status = status
            this.fromServer = dataFromServer
            isFloating = needFloat
            type = info.eEggType
        }
    }

    /**
     * 来自服务器
     */
    @JvmStatic
    fun isFromServer() = fromServer

    /**
     * 是否来自服务器的数据
     */
    @JvmStatic
    fun dataFromServer(fromServer: Boolean) {
        this.fromServer = fromServer
    }

    @JvmStatic
    fun resetDismissTimer() {
        // Cancels only a timer that is still running, then drops the reference so the next
        // startDismissTimerIfNeed can create a new one.
        dismissTimer?.run {
            if (isRunning) {
                cancel()
            }
        }
        dismissTimer = null
    }

    @JvmStatic
    fun startDismissTimerIfNeed(dismissSeconds: Int) {
        // Only resetDismissTimer clears this field, so a timer that was already set, even one that
        // has ended, blocks a new one until reset.
        if (dismissTimer == null) {
            showExpireTimeToastInTestEnv(dismissSeconds)
            // Seconds become milliseconds, with one-second ticks: 90 gives a 90000 ms countdown
            // that calls BarrageCountSource.reset when it ends.
            dismissTimer = KiwiTimer(dismissSeconds * 1000L, 1000L, BarrageCountSource::reset)
            dismissTimer?.start()
        }
    }

    private fun showExpireTimeToastInTestEnv(expireTime: Int) {
        // 60 gives 1分钟, 90 gives 1分30秒, 3600 gives 1小时 and 3725 gives 1小时2分5秒; values under 60,
        // and from 86400 up, stay as plain seconds.
        val text: String = when (expireTime) {
            in 60..60 -> {
                String.format("%s分钟", expireTime / 60)
            }

            in 61..3599 -> {
                val minutes = expireTime / 60
                val seconds = expireTime % 60
                String.format("%s分%s秒", minutes, seconds)
            }

            in 3600..3600 -> {
                val hour = expireTime / 3600
                String.format("%s小时", hour)
            }

            in 3601..86399 -> {
                val hour = expireTime / 3600
                val minutes = expireTime % 3600 / 60
                val seconds = expireTime % 60
                String.format("%s小时%s分%s秒", hour, minutes, seconds)
            }

            else -> {
                String.format("%s秒", expireTime)
            }
        }
        // The text is built on every call but is shown as a toast only in the test environment.
        if (ArkValue.isTestEnv()) {
            val toast = "服务端将在%s后结束弹幕计数".format(text)
            ToastUtil.showToast(toast)
        }
    }
}
