/*
 * Gates popups for the public-screen area before they reach PopupPubScreenPipeLine. It loads
 * per-key popup summaries from a server request into a map and decides from dynamic config and the
 * room type whether the feature is on. onStart reads the config, registers for config events and
 * requests the summaries, and onStop unregisters. tryShowPopup attaches the matching summary and
 * checks the daily show limit, and tryClosePopup attaches a summary if the item lacks one. The
 * companion builds report parameters from that summary.
 */
package com.duowan.kiwi.popuppipeline.impl.pubscreen

import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.GetLiveRoomPopupWindowSummaryReq
import com.duowan.HUYA.GetLiveRoomPopupWindowSummaryRsp
import com.duowan.HUYA.LiveRoomPopupWindowSummary
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManagerEx
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.popuppipeline.api.PopupItem
import com.duowan.kiwi.popuppipeline.impl.wup.WupFunction
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.FP
import de.greenrobot.event.Subscribe
import java.util.concurrent.ConcurrentHashMap

class PopupPubScreenHelper {

    /**
     * Keyed by each summary's sKey and looked up by PopupItem.businessKey.
     */
    private val configMap = ConcurrentHashMap<String, LiveRoomPopupWindowSummary>()
    private val pipeLine = PopupPubScreenPipeLine()
    private var usingNewFeature = false
    /**
     * A floor for the daily limit, taken from dynamic config; it is 0 when the key is unset.
     */
    private var maxCount = 0

    private fun covertToMap(response: GetLiveRoomPopupWindowSummaryRsp?) {
        // A null response or an empty list clears all summaries, so every later tryShowPopup
        // returns false until a non-empty response arrives.
        if (FP.empty(response?.vSummary)) {
            MapUtils.clear(configMap)
            return
        }

        // The new entries are collected first, then the shared map is cleared and refilled from
        // them.
        val map = HashMap<String, LiveRoomPopupWindowSummary>()
        response?.vSummary?.forEach {
            MapUtils.put(map, it.sKey, it)
        }

        MapUtils.clear(configMap)
        MapUtils.putAll(configMap, map)
        KLog.info(TAG, "covertToMap end")
    }

    private fun getConfigByKey(key: String?): LiveRoomPopupWindowSummary? {
        if (FP.empty(key)) {
            return null
        }

        return MapUtils.get(configMap, key, null)
    }

    private fun hasConfig(popupItem: PopupItem): Boolean {
        return MapUtils.containsKey(configMap, popupItem.businessKey, false)
    }

    private fun setDynamicConfig() {
        usingNewFeature = with(ServiceCenter2.getService(IDynamicConfigModule::class.java)) {
            getBoolean(KEY_PUB_POPUP_USING_NEW_FEATURE, false)
        }
    }

    fun getPopupPubScreenPipeLine() = pipeLine

    fun isPubScreenNewFeature(popupItem: PopupItem): Boolean {
        return usingNewFeatureForPubScreen()
    }

    @Subscribe
    fun onDynamicConfig(event: IDynamicConfigResult) {
        setDynamicConfig()
        KLog.info(TAG, "onDynamicConfig, usingNewFeature:$usingNewFeature")
    }

    fun onStart() {
        setDynamicConfig()
        // maxCount is read only here, so unlike usingNewFeature it does not change on later config
        // events.
        maxCount = with(ServiceCenter2.getService(IDynamicConfigModule::class.java)) {
            getInt(KEY_PUB_POPUP_IGNORE_COUNT, 0)
        }
        ArkUtils.register(this)
        KLog.info(TAG, "onDynamicConfig, onStart:$usingNewFeature")
        requestConfig()
    }

    fun onStop() {
        ArkUtils.unregister(this)
    }

    fun requestConfig() {
        // Nothing is fetched unless the feature flag is on and the current room is a game room,
        // and configMap is left as it was.
        if (!usingNewFeatureForPubScreen()) {
            return
        }

        val req = GetLiveRoomPopupWindowSummaryReq()
        req.lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid
        req.tId = WupHelper.getUserId()
        object : WupFunction.WupUiFunction.GetLiveRoomPopupWindowSummary(req) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.info(TAG, "requestConfig onError:$error")
            }

            override fun onResponse(response: GetLiveRoomPopupWindowSummaryRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                KLog.info(TAG, "requestConfig response:$response")
                covertToMap(response)
            }
        }.execute()
    }

    fun tryClosePopup(item: PopupItem, report: Boolean, byUser: Boolean) {
        // An item without a summary takes the stored one for its key; if it still has none, or has
        // no businessKey, the close is skipped.
        if (item.summary == null) {
            item.summary = getConfigByKey(item.businessKey)
        }
        KLog.info(TAG, "tryClosePopup, key:${item.businessKey}, hasSummary:${item.summary != null}, report:$report, byUser:$byUser")
        if (!FP.empty(item.businessKey) && item.summary != null) {
            pipeLine.tryClosePopup(item, report, byUser)
        }
    }

    /**
     * 返回值表示是否交给 pipeline 展示，超过当天最大展示次数时返回 false
     */
    fun tryShowPopup(popupItem: PopupItem): Boolean {
        val config = getConfigByKey(popupItem.businessKey)
        if (config == null) {
            KLog.error(TAG, "tryShowPopup config is null:${popupItem.businessKey}")
            return false
        }
        popupItem.summary = config

        // An iDayShowMaxCount of -1 skips the daily count check and sends the item straight to the
        // pipeline.
        if (config.iDayShowMaxCount == -1) {
            pipeLine.tryShowPopup(popupItem)
            return true
        }

        val key = popupItem.businessKey
        // Counts the shows stored for today plus the items the pipeline already holds for this
        // key.
        val pipelineCount = pipeLine.popupItemCount(popupItem)
        val currentCount = PopupPubScreenCounter.readTodayCount(key) + pipelineCount
        // The larger of the config floor and the summary's limit applies. With a floor of 3 and
        // iDayShowMaxCount of 2 the limit is 3, and 2 stored shows plus 1 held item gives 3 >= 3,
        // so the item is rejected.
        val maxCount = if (this.maxCount > config.iDayShowMaxCount) {
            this.maxCount
        } else config.iDayShowMaxCount

        if (currentCount >= maxCount) {
            KLog.info(TAG, "tryShowPopup, today has reach max count:${popupItem.businessKey}" +
                            ", count:$currentCount, configCount:${config.iDayShowMaxCount}")
            return false
        }

        pipeLine.tryShowPopup(popupItem)
        return true
    }

    /**
     * The room type is read again on every call, while usingNewFeature changes only in onStart and
     * on config events.
     */
    fun usingNewFeatureForPubScreen() = usingNewFeature
            && ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().justGameRoom()

    companion object {
        const val TAG = "PopupPubScreenHelper"
        const val KEY_PUB_POPUP_IGNORE_COUNT = "key_pub_popup_max_count"
        const val KEY_PUB_POPUP_USING_NEW_FEATURE = "key_pub_popup_using_new_feature"

        @JvmStatic
        fun getReportParams(item: PopupItem): Map<String, String> {
            // Without a summary no parameters are built, not even popup_id.
            if (item.summary == null) {
                return HashMap()
            }

            val map = HashMap<String, String>()
            MapUtils.put(map, "popup_id", item.businessKey)
            MapUtils.put(map, "popup_name", item.summary?.sName)
            MapUtils.put(map, "popup_type", item.summary!!.iBusinessType)
            MapUtils.put(map, "trigger_type", item.summary!!.iTriggerType)
            return map
        }

        @JvmStatic
        fun report(eventId: String, item: PopupItem, extraMap: HashMap<String, String>? = null) {
            val map = getReportParams(item)
            extraMap?.let {
                MapUtils.putAll(map, it)
            }

            ServiceCenter2.getService(INewReportModule::class.java)
                    .eventWithLive(eventId, RefManagerEx.getInstance().currentReportRefInfo, map)
        }
    }
}
