/*
 * Records, per logged-in user, the ids that have a newly unlocked barrage style to flag with a red
 * dot. The list is cached in mNewBadgeInfoListCache and persisted as a JSON string in Config,
 * under a key built from the login uid. Unlocks (signed presenter, super fan opening, badge
 * level-up) go through save, which appends the id, posts MessageStyleNewEvent(1) and may move the
 * selection. removeMessageStyleNewInfo deletes the id and posts -1. setOldUsingBadgeInfo must run
 * first for level-ups to be detected.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils

import android.annotation.SuppressLint

import com.duowan.HUYA.BadgeInfo
import com.duowan.HUYA.SuperFansExtendInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.duowan.kiwi.inputbar.api.IMessageStyleNewInfoMgr
import com.duowan.kiwi.inputbar.api.event.InputBarEvent
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.FP

import app.core.ChatBarStyle
import app.core.ListUtils
import app.core.ServiceCenter2
import app.core.ArrayUtils2

object MessageStyleNewInfoMgr : IMessageStyleNewInfoMgr {
    private val TAG = MessageStyleNewInfoMgr::class.java.simpleName

    private const val CONFIG_KEY = "KeyMessageStyleNewInfoHelperNew"
    private const val KEY_MESSAGE_STYLE_NEW_INFO = "messageStyleNewInfo"

    /**
     * 新的徽章信息的操作类型
     * 1 - 开通
     * 2 - 升级
     */
    private const val OPTYPE_OPEN = 1
    /**
     * Only OPTYPE_OPEN is checked below, so a super fan upgrade (2) records nothing.
     */
    private const val OPTYPE_RENEW = 2

    /**
     * 判断是否新的哪个小红点
     */
    private var mNewBadgeInfoListCache: List<String>? = null

    /**
     * 用户判断升级腰牌的标识
     */
    private var mCurrentBadgeInfo:BadgeInfo? = null

    override fun setOldUsingBadgeInfo(badgeInfo: BadgeInfo?) {
        mCurrentBadgeInfo = badgeInfo
    }

    @SuppressLint("NewApi")
    override fun hasNewMessageStyle(presenterUid: Long): Boolean {
        // Returns true when the decimal string of presenterUid is present in the cached list.
        val infoList = getMessageStyleNewInfo()
        if (infoList != null) {
            for (pid in infoList) {
                if (pid == presenterUid.toString()) {
                    return true
                }
            }
        }
        return false
    }

    private fun clearCache() {
        mNewBadgeInfoListCache = null
    }

    @Synchronized
    private fun getCurrentMessageNewKey() : String {
        // A uid of 0 or less yields an empty key, and for that key reads return null.
        val loginUid = ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().getUid()
        if (loginUid <= 0L) {
            return ""
        }
        return "$KEY_MESSAGE_STYLE_NEW_INFO$loginUid"
    }

    //0|1|3|6|10|14|18|-18  <=> 0|1|2|3|4|5|6|7
    //-90|-91|-94|-95|-96|-97|-98|-100  <=> 0|1|2|3|4|5|6|7
    private fun getMatchUnLockFormatId(oldInfo : BadgeInfo, level : Int) : Long {
        if (oldInfo.iBadgeLevel >= level) {
            return ColorBarrageBarUtil.INVALID_FORMAT_ID
        }
        // Finds the highest table level the rise crosses. E.g. old 2, new 7: the reversed order
        // checks -18, 18, 14, 10, then 6, the first one inside 3..7. That is index 4, giving
        // formatId -96. If no level is crossed, the result is INVALID_FORMAT_ID.
        ColorBarrageBarUtil.mFansBarrageLevel.reversed().forEach {
            if (oldInfo.iBadgeLevel + 1 <= it && it <= level) {
                return ArrayUtils2.getLong(ColorBarrageBarUtil.mFansBarrageFormatId, ColorBarrageBarUtil.mFansBarrageLevel.indexOf(it), ColorBarrageBarUtil.INVALID_FORMAT_ID)
            }
        }
        return ColorBarrageBarUtil.INVALID_FORMAT_ID
    }

    @Synchronized
    private fun getMessageStyleNewInfoInternal() : List<String>? {
        val key = getCurrentMessageNewKey()
        if (FP.empty(key)) {
            return null
        }
        var listMessageStyleNewInfo : MutableList<String> = ArrayList()
        // If nothing is stored, or Gson throws while parsing, the result is an empty list.
        val messageStyleNewInfoString = Config.getInstance(BaseApp.gContext, CONFIG_KEY).getString(key, null)
        if (!FP.empty(messageStyleNewInfoString)) {
            try {
                val type = object : TypeToken<List<String>>() {}.type
                listMessageStyleNewInfo = Gson().fromJson(messageStyleNewInfoString, type)
            } catch (e: Exception) {
                KLog.error(TAG, "parse new message style error: %s", e)
            }
        }
        KLog.info(TAG, "getMessageStyleNewInfo = %s", listMessageStyleNewInfo)
        return listMessageStyleNewInfo
    }

    /**
     * Returns true if any table level lies in oldLevel+1..level. E.g. old 10, new 13 crosses none,
     * so no red dot is saved.
     */
    private fun matchUnLockLevel(oldInfo : BadgeInfo, level : Int) : Boolean {
        if (oldInfo.iBadgeLevel >= level) {
            return false
        }
        ColorBarrageBarUtil.mFansBarrageLevel.forEach {
            if (oldInfo.iBadgeLevel + 1 <= it && it <= level) {
                return true
            }
        }
        return false
    }

    private fun save(uid : String, formatId: Long) {
        // Appends to the list returned by the cache getter, then writes the whole list back.
        val listMessageStyleNewInfo = getMessageStyleNewInfo() ?: ArrayList()
        ListUtils.add(listMessageStyleNewInfo, uid)
        saveFansBadgeNewInfoList(listMessageStyleNewInfo)
        // Clearing the cache makes the next read reload from Config.
        clearCache()
        ArkUtils.call(InputBarEvent.MessageStyleNewEvent(1))
        // The selection moves to the newly unlocked style, and that choice is persisted, only when
        // the bar uses the default barrage colour.
        if (ServiceCenter2.getService(IInputBarComponent::class.java).getModule().getBarrageColor() == ChatBarStyle.DEFAULT_BARRAGE_COLOR) {
            // 将选中框选择状态更新至新推送上来的item
            MessageStyleBarSelectionUtil.getMessageStyleItemByFormatId(formatId)?.let {
                MessageStyleBarSelectionUtil.setSelection(it)
            }
        }
    }

    @Synchronized
    private fun saveFansBadgeNewInfoList(newBadgeInfos : List<String>) {
        mNewBadgeInfoListCache = newBadgeInfos

        val key = getCurrentMessageNewKey()
        // An empty list is stored as an empty string rather than as JSON.
        if (FP.empty(newBadgeInfos)) {
            Config.getInstance(BaseApp.gContext, CONFIG_KEY).setString(key, "")
            return
        }

        KLog.info(TAG, "saveFansBadgeNewInfoList: %s", newBadgeInfos)
        val infoString = Gson().toJson(newBadgeInfos)
        Config.getInstance(BaseApp.gContext, CONFIG_KEY).setString(key, infoString)
    }

    override fun addFanSignNewInfo() {
        // A signed-presenter unlock has no level check; the current presenter's uid is stored
        // directly.
        val presenterUid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().getPresenterUid()
        //签约主播新的徽章信息，直接保存标识
        save(presenterUid.toString(), ColorBarrageBarUtil.mFansSignBarrageFormatId)
    }

    override fun addSuperFansNewInfo(info: SuperFansExtendInfo?) {
        if (info != null && info.iOpType == OPTYPE_OPEN){
            save(info.lPid.toString(), ColorBarrageBarUtil.mSuperFanBarrageFormatId)
        }
    }

    override fun addFansBadgeNewInfoList(badgeInfo: BadgeInfo) {
        // With no remembered badge there is nothing to compare against, so the update is dropped.
        val oldInfo = mCurrentBadgeInfo ?: return
        //若为同一个主播，更新截获标识
        if (badgeInfo.lBadgeId == oldInfo.lBadgeId) {
            val newLevel = badgeInfo.iBadgeLevel;
            // Only a rise on the same badge counts. The entry saved is the badge id string.
            if (newLevel > oldInfo.iBadgeLevel) {
                if (matchUnLockLevel(oldInfo, newLevel)) {
                    //如果该等级有大图弹幕样式，则保存上去
                    save(badgeInfo.lBadgeId.toString(), getMatchUnLockFormatId(oldInfo, badgeInfo.iBadgeLevel))
                }
            }
        }
    }

    @Synchronized
    fun getMessageStyleNewInfo(): List<String>? {
        // Config is read lazily, only while the cache is null; clearCache resets the cache and
        // saveFansBadgeNewInfoList sets it.
        if (mNewBadgeInfoListCache == null) {
            mNewBadgeInfoListCache = getMessageStyleNewInfoInternal()
        }
        return mNewBadgeInfoListCache
    }

    override fun removeMessageStyleNewInfo(presenterUid: Long) {
        val messageStyleNewInfoList = getMessageStyleNewInfo()
        messageStyleNewInfoList?.let {
            // Removes every matching entry in place, then writes the remaining list back.
            val iterator = ListUtils.iterator(it)
            while (iterator.hasNext()) {
                val beanPresenterUid = iterator.next()
                if (beanPresenterUid != null && beanPresenterUid == presenterUid.toString()) {
                    iterator.remove()
                }
            }
            saveFansBadgeNewInfoList(it)
        }

        // The event is posted and the cache reset even when no list could be loaded.
        ArkUtils.call(InputBarEvent.MessageStyleNewEvent(-1))
        clearCache()
    }
}
