/*
 * Exposes two React Native methods that open the immersive moment page from a history list. Both
 * end in parseMomentInfoAndJump, which switches to the main thread, builds a MomentInfo if none
 * was given, derives page reference names and an ImmerseParam2, and routes with the module's
 * current activity. jumpImmerseVideo always builds the MomentInfo from the params map.
 * jumpImmerseVideo2 first decodes a Base64 JCE string stored under "momentInfo", and it only logs
 * and stops if that string is empty or fails to decode.
 */
package com.duowan.kiwi.crossplatform

import android.text.TextUtils
import app.core.ImmerseParam2
import com.duowan.HUYA.MomentInfo
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.hybrid.base.utils.RNJceConvertHelper
import com.duowan.taf.jce.JceInputStream
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.dallevex.hybrid.react.ReactLog
import com.dallevex.hybrid.react.utils.ReactHelper
import com.dallevex.mtp.utils.Base64

class HYRNMyHistory(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        private const val TAG = "HYRNMyHistory"
    }

    override fun getName(): String {
        // The module registers under TAG, so the JavaScript side calls these methods by that name.
        return TAG
    }

    /**
     * Turns the Base64 text into bytes and reads them as a JCE-encoded MomentInfo; any exception
     * is logged and becomes null instead of propagating.
     */
    private fun parseMomentInfo(sMomentInfo: String): MomentInfo? {
        return try {
            val momentInfo = MomentInfo()
            momentInfo.readFrom(JceInputStream(Base64.decodeString(sMomentInfo)))
            ReactLog.debug(TAG, "parseMomentInfo result:%s", momentInfo)
            momentInfo
        } catch (e: Exception) {
            ReactLog.error(TAG, "parseMomentInfo error:%s", e)
            null
        }
    }

    private fun parseMomentInfoAndJump(params: ReadableMap?, momentInfo: MomentInfo?) {
        if (params == null) {
            KLog.info(TAG, "params is null")
            return
        }
        // Everything below, including the map conversion and the route, runs later on the main
        // thread, so this method returns before the page opens.
        ThreadUtils.runOnMainThread(Runnable {
            var newMomentInfo = momentInfo
            if (newMomentInfo == null) {
                newMomentInfo = RNJceConvertHelper.convertMap2MomentInfo(params)
            }
            if (newMomentInfo == null) {
                return@Runnable
            }
            // Missing keys default to 0 for current_index and -1 for item_index; an item_index of
            // 3 gives the sub-page name index3, and a missing one gives plain index.
            val currentIndex =
                if (params.hasKey("current_index")) params.getInt("current_index") else 0
            val intPosFromRn =
                if (params.hasKey("item_index")) params.getInt("item_index") else -1
            val subPageName = if (intPosFromRn != -1) "index$intPosFromRn" else "index"

            // 16 is the fallback fromType; the value 38 selects the first main page name, and
            // every other value selects the second.
            val lastClickFromType = ReactHelper.safelyParseInt(params, "fromType", 16)
            val mainPageName = if (lastClickFromType == 38) "收藏" else "我赞过的"
            val refInfo =
                RefManager.getInstance().getUnBindViewRef(mainPageName, subPageName)
            RefManager.getInstance().markChangePage(refInfo)
            val builder = ImmerseParam2.Builder()
            builder.setCurrentId(newMomentInfo.lMomId)
            builder.setCurrentIndex(currentIndex)
            builder.setFromType(lastClickFromType)
            builder.setMomentInfo(newMomentInfo)
            val param = builder.build()
            // 跳转展示
            RouterHelper.toImmersePage(currentActivity, param)
        })
    }

    @ReactMethod
    fun jumpImmerseVideo(params: ReadableMap?) {
        if (params == null) {
            return
        }
        KLog.info(name, "jumpImmerseVideo, params=$params")
        // Passing null makes the runnable build the MomentInfo from the params map.
        parseMomentInfoAndJump(params, null)
    }

    @ReactMethod
    fun jumpImmerseVideo2(params: ReadableMap?) {
        KLog.info(TAG, "jumpImmerseVideo2")
        try {
            // An absent key yields the empty default, which the emptiness check below rejects.
            val sMomentInfo = ReactHelper.safelyParseString(params, "momentInfo", "")
            if (!TextUtils.isEmpty(sMomentInfo)) {
                val momentInfo = parseMomentInfo(sMomentInfo)
                // A failed decode does not fall back to converting the params map; the call only
                // logs and stops.
                if (momentInfo != null) {
                    parseMomentInfoAndJump(params, momentInfo)
                } else {
                    KLog.error(TAG, "momentInfo is null")
                }
            } else {
                KLog.error(TAG, "sMomentInfo is null")
            }
        } catch (e: Exception) {
            KLog.error(TAG, "error: " + e.message)
        }
    }
}
