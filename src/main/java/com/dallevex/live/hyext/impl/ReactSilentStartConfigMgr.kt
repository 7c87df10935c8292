/*
 * Decides whether an extension starts silently. The rule is read as JSON stored under
 * "slienceStart_" plus the extension uuid, first from ConfigStore3 and, when that is empty, from
 * the dynamic config params. isStartSilent parses the rule with Gson and checks its start timing
 * against the preview or live state. It then applies the support and unsupport rules for the
 * current live mode and last label id. Each uuid that gets a positive result is added to
 * silentGlobalStartList.
 */
package com.dallevex.live.hyext.impl

import com.duowan.auk.util.L
import com.duowan.live.channelsetting.ChannelInfoConfig
import com.google.gson.Gson
import com.dallevex.live.dynamicconfig.api.IDynamicConfigService
import com.dallevex.live.hyext.entity.HYExtSlienceStartEntity
import app.core.ChannelTypeUtils
import app.core.ConfigStore3
import app.core.CrashSafeListUtil
import app.core.LiveConfigManager
import app.core.ServiceCenter
import java.util.ArrayList

class ReactSilentStartConfigMgr {

    companion object {
        val TAG = "ReactSilentStartConfigMgr"
        val KEY_SILENT_START = "slienceStart"
        /**
         * The getter creates the manager on the first read and returns that same object
         * afterwards, so the !! in get cannot throw.
         */
        var intance: ReactSilentStartConfigMgr? = null
            get() {
                if (null == field) {
                    field = ReactSilentStartConfigMgr()
                }
                return field
            }

        @JvmStatic
        fun get(): ReactSilentStartConfigMgr {
            return intance!!
        }
    }

    //判定为静默启动的小程序
    val silentGlobalStartList = arrayListOf<String>()


    //kPreview = 1 << 0,kStarted = 1 << 1
    private val previewTiming: Int = 1
    /**
     * These are bit flags: 1 means preview, 2 means live started, and 3 (both bits) matches either
     * state.
     */
    private val liveStartedTiming: Int = 2

    //返回第一参数 是否静默启动
    // 第二个参数 是否显示web容器
    fun isStartSilent(extUuid: String): Pair<Boolean, Boolean> {
        // When not live on the default channel setting, the result is (false, false) and no config
        // is read.
        if ((!LiveConfigManager.getInstance().isLiveState()) && ChannelTypeUtils.isDefaultChannelSetting()) {
            return Pair(false, false)
        }
        var liveState = if (LiveConfigManager.getInstance().isLiveState()) liveStartedTiming else previewTiming

        val key = KEY_SILENT_START + "_" + extUuid
        var strValue: String? = ConfigStore3.getStringValue(KEY_SILENT_START + "_" + extUuid, true)
        if (strValue.isNullOrEmpty()) {
            val dynamicConfig = ServiceCenter.getInstance().getService(IDynamicConfigService::class.java)
            strValue = dynamicConfig.getParamsConfig().get(key) as String?
        }

        var silentEntity: HYExtSlienceStartEntity? = null
        if (!strValue.isNullOrEmpty()) {
            L.info(TAG, "isStartSilent extUuid=${extUuid} value=$strValue ")
            // If parsing fails, silentEntity stays null and the method falls through to (false,
            // false).
            try {
                silentEntity = Gson().fromJson<HYExtSlienceStartEntity>(strValue, HYExtSlienceStartEntity::class.java)
            } catch (e: Exception) {
                L.error(TAG, e)
            }
        }


        // The default channel setting maps to kScreenCAP, type A or B to kVoice, and anything else
        // to kCamera.
        val liveMode: String = if (ChannelTypeUtils.isDefaultChannelSetting())
            "kScreenCAP"
        else if (ChannelTypeUtils.isCurrentTypeAOrB())
            "kVoice"
        else
            "kCamera"


        silentEntity?.run {
            // For example, a rule with startTiming 1 while live (state 2) is skipped and gives
            // (false, false); a rule with startTiming 3 is checked in both states.
            if (startTiming == liveState || startTiming == (liveStartedTiming.or(previewTiming))) {
                // The mode rule is checked first; the label-id rule is tried only if the mode does
                // not match.
                var isSilentStart = supportMode?.any { it.mode.equals(liveMode) } ?: false

                //是否支持游戏id启动
                if (!isSilentStart) {
                    isSilentStart = supportGameId?.let { it.size > 0 && CrashSafeListUtil.contains(supportGameId, ChannelInfoConfig.getLastLabelId()) }
                            ?: false
                }

                //是否不支持这个模式
                unSupportMode?.run {
                    // When unSupportMode is present, it replaces the earlier result: the value
                    // becomes true exactly when liveMode is not in that list.
                    isSilentStart = null == unSupportMode.firstOrNull { it.mode.equals(liveMode) }
                }

                //是否不需要启动这个id
                if (isSilentStart) {
                    // A listed current label id turns the result to false; a null or empty list
                    // keeps it true.
                    isSilentStart = unSupportGameId?.let { unSupportGameId.size <= 0 || !CrashSafeListUtil.contains(unSupportGameId, ChannelInfoConfig.getLastLabelId()) }
                            ?: true
                }

                if (isSilentStart) {
                    L.info(TAG, "isStartSilent isSilentStart=$isSilentStart ")
                    CrashSafeListUtil.add(silentGlobalStartList, extUuid)
                }

                return Pair(isSilentStart, showWindow)
            }
        }

        return Pair(false, false)
    }

}
