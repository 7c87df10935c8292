/*
 * Exposes the same reserve and cancel operations to web pages through the JS bridge, passing a
 * plain Map of page parameters to the game reservation helper. Each JsApi method returns silently
 * on a non-map argument, so the callback is never invoked in that case. Ids are pulled out through
 * private extension readers that accept Double, String or Int values. The helper's answer is
 * relayed through JsCallbackUtils: succeed(true) only for an exact true, fail(false) for false,
 * null or an error.
 */
package com.duowan.kiwi.download.impl

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import app.core.JsCallbackUtils
import app.core.MapUtils
import app.core.ParseUtil2
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.download.IGameDownloadHelper
import com.dallevex.hybrid.react.ReactLog
import com.dallevex.hybrid.webview.annotation.JsApi
import com.dallevex.hybrid.webview.jssdk.JsCallback
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule

class HYWebGameReserve : BaseJsEmitterModule() {
    /**
     * Key names read from the page's parameter map. TAG also serves as the module name returned by
     * getName.
     */
    companion object {
        const val TAG = "HYWebGameReserve"
        const val PARAM_KEY_GAME_NAME = "gameName"
        const val PARAM_KEY_AREA = "area"
        const val PARAM_KEY_FROM_ID = "fromId"
        const val PARAM_KEY_DOWNLOAD_APP_ID = "DownLoadAppId"
        const val PARAM_KEY_GAME_CENTER_ID = "GameCenterId"
        const val PARAM_KEY_GAME_BASE_Id = "GameBaseId"
        const val PARAM_KEY_GID = "gid"
    }



    override fun getName(): String = TAG

    /**
     * Reads only the top of the app's activity stack and has no application-context fallback of
     * its own, so reserveGame passes BaseApp.gContext when this returns null.
     */
    private fun getCurrentContext(): Context? {
        val act: Context? = BaseApp.gStack.currentActivity
        if (act == null) {
            ReactLog.error(TAG, "getCurrentContext is null,act=%s", act)
        }
        return act
    }


    /**
     * Returns the first non-empty value among "fromId", "fromID" and "fromid", checked in that
     * order, and "from_HYWEB" when all are missing or empty. A non-string value under one of these
     * keys makes its cast throw.
     */
    private val Map<String,*>.fromIdStringMap:String
        get() {
            val fromIdKey = MapUtils.get(this,"fromId","") as  String
            if(!TextUtils.isEmpty(fromIdKey)){
                return fromIdKey
            }
            val fromId = MapUtils.get(this,"fromID","") as  String
            if(!TextUtils.isEmpty(fromId)){
                return fromId
            }
            val fromeid = MapUtils.get(this,"fromid","")  as String
            if(!TextUtils.isEmpty(fromeid)){
                return fromeid
            }
            return "from_HYWEB"

        }

    /**
     * Converts whatever the map holds to an Int. A missing or null value gives 0, a Double is
     * truncated (3.9 becomes 3), and a String is parsed with 0 as the fallback. An Int is returned
     * as is, and any other type, Long included, gives 0.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private fun Map<String,*>.getIntValue(key: String) : Int{
        val value = MapUtils.get(this,key,null)
        if(value == null){
            return 0
        }
        if (value is Double) {
            return value.toDouble().toInt()
        }else if (value is String) {
            return ParseUtil2.parseInt(value, 0)
        }
        return if (value is Int) value else 0
    }

    /**
     * Same conversion as getIntValue but to Long. It also widens an Int and accepts a Long as is;
     * any other type gives 0, and a Double such as 7.8 becomes 7.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private fun Map<String,*>.getLongValue(key: String) : Long{
        val value = MapUtils.get(this,key,null)
        if(value == null){
            return 0
        }
        if (value is Double) {
            return value.toDouble().toLong()
        }
        if (value is String) {
            return ParseUtil2.parseLong(value,0)
        }
        if (value is Int) {
            return value.toLong()
        }
        return if (value is Long) value else 0
    }
    /**
     * gameName defaults to an empty string and area is always sent as 1. The page's fromId comes
     * from fromIdStringMap rather than a single key.
     */
    @JsApi //预约游戏接口
    fun reserveGame(param: Any?, callback: JsCallback) {
        if (param !is Map<*, *>) {
            return
        }
        val params = param as Map<String,*>
        // The String casts throw if the page sends a number for gameName, ext_fromid or
        // cur_fromid.
        val gameName = MapUtils.get(params,PARAM_KEY_GAME_NAME, "") as String
        val gameCenterId = params.getIntValue(PARAM_KEY_GAME_CENTER_ID)
        val gameBaseId = params.getIntValue(PARAM_KEY_GAME_BASE_Id)
        val downloadId = params.getIntValue(PARAM_KEY_DOWNLOAD_APP_ID)
        val fromId = params.fromIdStringMap
        // A numeric gid becomes a whole-number string, so 123.0 is sent as "123" rather than
        // "123.0". A missing key gives "0", and any other non-string value makes the cast throw.
        val gid = MapUtils.get(params,PARAM_KEY_GID, "0").let { if (it is Number) it.toLong().toString() else it as String }
        // ext_fromid and cur_fromid default to "active" here, whereas the React Native module
        // defaults them to empty strings.
        val ext_fromid = MapUtils.get(params,"ext_fromid","active") as String
        val cur_fromid = MapUtils.get(params,"cur_fromid","active") as String
        KLog.info(TAG, "[reserveGame]on web click reserve: $param")
        ServiceCenter2.getService(IGameDownloadHelper::class.java).gameReserveHelper.doGameReserve(getCurrentContext() ?: BaseApp.gContext, gameCenterId, gameName,
                gameBaseId, fromId,ext_fromid,cur_fromid, gid, downloadId, 1,true,
                null, object : DataCallback<Boolean?>() {
                    override fun onError(callbackError: CallbackError) {
                        JsCallbackUtils.fail(callback, false)
                    }

                    // Only an exact true counts as success; false or null takes the same
                    // fail(false) path as onError.
                    override fun onResponse(data: Boolean?, extra: Any?) {
                        if (data == true) {
                            JsCallbackUtils.succeed(callback, true)
                        } else {
                            JsCallbackUtils.fail(callback, false)
                        }
                    }
                })
    }

    /**
     * Has the same non-map early return as reserveGame, sends only the three ids to the helper,
     * and reports its answer through the callback in the same way.
     */
    @JsApi
    fun cancelReserveGame(param: Any?, callback: JsCallback) {
        if (param !is Map<*, *>) {
            return
        }
        val params = param as Map<String,*>
        val gameCenterId = params.getIntValue(PARAM_KEY_GAME_CENTER_ID)
        val gamebaseId = params.getIntValue(PARAM_KEY_GAME_BASE_Id)
        val downloadId = params.getIntValue(PARAM_KEY_DOWNLOAD_APP_ID)
        KLog.info(TAG, "[cancelReserveGame]on web click reserve: $param")
        ServiceCenter2.getService(IGameDownloadHelper::class.java).gameReserveHelper.doCancelGameReserve(gameCenterId, gamebaseId,downloadId,
                object : DataCallback<Boolean?>() {
                    override fun onError(callbackError: CallbackError) {
                        JsCallbackUtils.fail(callback, false)
                    }

                    override fun onResponse(data: Boolean?, extra: Any?) {
                        if (data == true) {
                            JsCallbackUtils.succeed(callback, true)
                        } else {
                            JsCallbackUtils.fail(callback, false)
                        }
                    }
                })
    }
}
