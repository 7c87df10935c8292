/*
 * Picks the current title and icon for music menu entries by matching each ComponentInfo's special
 * flag against the constants below and deriving an on/off state from live configuration, the mic
 * remix service or MusicConfig. When the state is on and the info carries an alternate list, the
 * first alternate is used; otherwise the default title or icon is returned. BaseMusicManager also
 * uses it to build the alternate title lists from an entry's extension JSON.
 */
package com.duowan.live.music

import com.duowan.live.live.living.component.ui.IMenuFunCons
import com.dallevex.live.api.IMicRemixService
import com.dallevex.live.interact.game.api.bean.ComponentInfo
import org.json.JSONObject
import app.core.CrashSafeListUtil
import app.core.LiveConfigManager
import app.core.ServiceCenter

object MusicFunCons : IMenuFunCons {
    /**
     * Compared with ComponentInfo.mSpecialFlag, which BaseMusicManager reads from the specialFlag
     * JSON key.
     */
    const val MusicChange = "HYLMChange"
    const val NoiseReduction = "HYLMNoiseReduction"
    const val MusicEffect = "HYLMEffect"
    const val MicRemix = "HYLMMicRemix"
    const val FriendMicphone = "HYLMFriendMicphone"
    const val MusicAtmosphere = "HYLMAtmosphere"

    /**
     * Only index 0 is used; a non-String element there makes the cast throw.
     */
    override fun getIconUrl(info: ComponentInfo, state: Boolean): String {
        val iconList: ArrayList<*>? = info.mIconList
        if (!iconList.isNullOrEmpty() && state) {
            return iconList[0] as String
        }
        return info.sIconUrl
    }

    override fun getTitle(info: ComponentInfo, state: Boolean): String {
        val titleList: ArrayList<*>? = info.mTitleList
        if (!titleList.isNullOrEmpty() && state) {
            return titleList[0] as String
        }
        return info.sTitle
    }

    /**
     * Collects title1, title2 and so on in order, stopping at the first missing key: keys title1,
     * title2 and title4 give two titles, and no title1 gives null rather than an empty list.
     */
    override fun getTitleListByJson(obj: JSONObject): ArrayList<String>? {
        var titleArray: ArrayList<String>? = null
        var index = 1
        var titleStr = StringBuilder().append("title").append(index).toString()
        while (obj.has(titleStr)) {
            if (titleArray == null) {
                titleArray = ArrayList()
            }
            CrashSafeListUtil.add(titleArray, obj.optString(titleStr))
            ++index
            titleStr = "title" + index
        }
        return titleArray
    }

    override fun getTitleBySpecialFlag(info: ComponentInfo): String {
        if (FriendMicphone == info.mSpecialFlag) {
            // On when not recording, or when recording with quality level 0.
            val state =
                !LiveConfigManager.getInstance().isRecording || LiveConfigManager.getInstance().qualityLevel == 0
            return getTitle(info, state)
        } else if (NoiseReduction == info.mSpecialFlag) {
            return getTitle(info, MusicConfig.isOpenDenoise())
        } else {
            return info.sTitle
        }
    }

    override fun getIconUrlBySpecialFlag(info: ComponentInfo): String {
        if (FriendMicphone == info.mSpecialFlag) {
            val state =
                !LiveConfigManager.getInstance().isRecording || LiveConfigManager.getInstance().qualityLevel == 0
            return getIconUrl(info, state)
        } else if (MusicEffect == info.mSpecialFlag) {
            val state = MusicConfig.getInstance().soundEffect != -1
            return getIconUrl(info, state)
        } else if (MusicChange == info.mSpecialFlag) {
            val state = MusicConfig.getAudioChangeType() != 0
            return getIconUrl(info, state)
        } else if (NoiseReduction == info.mSpecialFlag) {
            return getIconUrl(info, MusicConfig.isOpenDenoise())
        } else if (MicRemix == info.mSpecialFlag) {
            val micRemixService = ServiceCenter.getInstance().getService(IMicRemixService::class.java)
            // A missing service counts as not running.
            val isRunning = micRemixService?.isMicRemixRunning() ?: false
            return getIconUrl(info, isRunning)
        } else {
            // MusicAtmosphere and unrecognised flags always get the default icon.
            return info.sIconUrl
        }
    }

    override fun isShowRedNumber(info: ComponentInfo): Boolean {
        return super.isShowRedNumber(info)
    }

}
