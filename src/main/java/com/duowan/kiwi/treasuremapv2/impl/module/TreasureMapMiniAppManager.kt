/*
 * Connects treasure boxes to a mini-app popup. Opening the popup stores initial params under
 * "<uuid>_app_popup" and sends an EventParams event. End and rob updates go out as TextParams
 * messages tagged with the uuid and type. Every payload is a map whose single key, "boxConfig",
 * holds the box serialized to JSON. Incoming mini-app messages are filtered by uuid and by the
 * join title, and a match triggers an asset refresh.
 */
package com.duowan.kiwi.treasuremapv2.impl.module

import android.os.Build

import com.duowan.HUYA.TreasureBox
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.json.JsonUtils
import com.dallevex.oak.miniapp.legacy.HyExtEvent

import kotlin.LazyThreadSafetyMode

import app.core.ExtInitialParamsStore
import app.core.MapUtils
import app.core.ServiceCenter2

/**
 * Desc: 寻宝小程序
 */
object TreasureMapMiniAppManager {
    const val TAG = "TreasureMapMiniAppManager"
    /**
     * Read once, on first use, from dynamic config, with a default that depends on the
     * environment; later config changes have no effect. NONE means the initializer runs without
     * synchronization.
     */
    private val mExtUuid: String by lazy(LazyThreadSafetyMode.NONE) {
        val defaultValue = if (ArkValue.isTestEnv()) {
            "<test-ext-uuid>"
        } else {
            "<prod-ext-uuid>"//生产提供的值
        }
        ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("hyadr_treasure_map_popup_uuid", defaultValue)
    }
    @JvmField
    val mExtType = "app_popup"
    @JvmField
    val mMessageJoin = "treasure-box:join"
    @JvmField
    val mMessageRob = "treasure-box:rob"
    @JvmField
    val mMessageEnd = "treasure-box:end"

    const val KEY_DISABLE_MINIAPP_REQUEST = "hyadr_disable_miniapp_request"

    private fun buildTreasureMapData(boxInfo: TreasureBox): Map<String, String> {
        val result = HashMap<String, String>()
        MapUtils.put(result, "boxConfig", JsonUtils.toJson(boxInfo))
        return result
    }

    /**
     * For example, a uuid of "abc" gives "abc_app_popup".
     */
    private fun buildTreasureMapExtString(): String {
        return mExtUuid + "_" + mExtType
    }

    @Synchronized internal fun isDeviceLowerThanTargetAPI(): Boolean {
        // API level 22 and below counts as too low, which covers Android 5.1 and older.
        val isLowerThan = Build.VERSION.SDK_INT <= 22
        if (isLowerThan) {
            KLog.info(TAG, "isDeviceLowerThanTargetAPI true")
        }
        return isLowerThan
    }

    @Synchronized internal fun isDeviceOnBlackList(): Boolean {
        // apply hands back the boolean itself and logs only when it is true; an absent key reads
        // as false.
        return ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(KEY_DISABLE_MINIAPP_REQUEST, false).apply {
            if (this) KLog.info(TAG, "isDeviceOnBlackList true")
        }
    }

    /**
     * The value is cached after its first read, so a blacklist flag that turns on later will not
     * hide the feature.
     */
    val canTreasureMapV2Visible: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        !isDeviceLowerThanTargetAPI() && !isDeviceOnBlackList()
    }

    /**
     * trace only labels the log lines. A null box is logged and nothing is sent.
     */
    private fun postTreasureMapLocalMessage(boxInfo: TreasureBox?, messageName: String, trace: String) {
        if (boxInfo == null) {
            KLog.error(TAG, "[$trace] boxInfo = null")
            return
        }
        val result = buildTreasureMapData(boxInfo)
        KLog.info(TAG, "[$trace] result=$result")
        // The message body is the map as JSON, so boxConfig arrives as a JSON string nested inside
        // JSON.
        ArkUtils.send(HyExtEvent.TextParams(mExtUuid, mExtType, messageName, JsonUtils.toJson(result)))
    }

    private fun queryAsset() {
        KLog.info(TAG, "[queryAsset]")
        // The queries run only for a logged-in user; otherwise a join message produces nothing
        // beyond the log line.
        if (ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin()) {
            ServiceCenter2.getService(IUserInfoModule::class.java).queryGiftPackageAndProperty(false)
            ServiceCenter2.getService(IUserInfoModule::class.java).queryCardPackage(2)
        }
    }

    fun onTreasureMapMiniAppEvent(event: HyExtEvent.MessageEvent?) {
        KLog.info(TAG, "[onTreasureMapMiniAppEvent]")
        // An empty configured uuid matches nothing. The event must come from the same uuid and
        // carry the join title, so rob and end titles are ignored here.
        if (!FP.empty(mExtUuid)
            && event?.oMiniAppInfo != null
            && mExtUuid == event.oMiniAppInfo?.getExtUuid()
            && mMessageJoin == event.title
        ) {
            queryAsset()
        }
    }

    fun openTreasureMapMiniAppPopup(boxInfo: TreasureBox?) {
        if (boxInfo == null) {
            KLog.error(TAG, "[openTreasureMapMiniAppPopup] boxInfo = null")
            return
        }
        val result = buildTreasureMapData(boxInfo)
        val extString = buildTreasureMapExtString()
        KLog.info(TAG, "[openTreasureMapMiniAppPopup] extString=$extString, map=$result")
        // The params are stored before the event is sent, under the same ext string that the event
        // carries.
        ExtInitialParamsStore.getInstance().setExtInitialParams(extString, result)
        ArkUtils.send(HyExtEvent.EventParams(result, extString))
    }

    fun postTreasureEndMessage(boxInfo: TreasureBox?) {
        postTreasureMapLocalMessage(boxInfo, mMessageEnd, "postTreasureEndMessage")
    }

    fun postTreasureRobMessage(boxInfo: TreasureBox?) {
        postTreasureMapLocalMessage(boxInfo, mMessageRob, "postTreasureRobMessage")
    }
}
