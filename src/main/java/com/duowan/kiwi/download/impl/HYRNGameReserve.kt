/*
 * Bridges React Native calls to the game reservation helper, which it fetches from ServiceCenter2
 * on every call. For a reserve or cancel request, it reads ids and tracking fields out of the
 * ReadableMap, hands them to the helper along with a DataCallback, and settles the JS Promise from
 * that callback. The promise resolves with an isReserve flag only when the helper answers true; in
 * every other case it rejects with code "-1". The id readers try several key spellings and value
 * formats, so either casing and either a string or a number is accepted. A third method just
 * forwards a tab index and count to the event bus as a RedDotCountEvent.
 */
package com.duowan.kiwi.download.impl

import android.content.Context
import android.content.ContextWrapper
import app.core.MapUtils
import app.core.ParseUtil2
import app.core.RedDotCountEvent
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.download.IGameDownloadHelper
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.dallevex.hybrid.react.ReactLog
import com.dallevex.hybrid.react.utils.ReactHelper

class HYRNGameReserve(rct: ReactApplicationContext) : ReactContextBaseJavaModule(rct) {

    @JvmField
    val TAG: String = "HYRNGameReserve"

    /**
     * Returned from getName, so this is the name the JS side uses to look up the module.
     */
    @JvmField
    val REACT_CLASS: String = "HYRNGameReserve"


    override fun getName(): String = REACT_CLASS

    /**
     * Prefers the foreground Activity and falls back to the application context. The null check
     * only logs, so a null result still reaches the caller, and reserveGame supplies
     * BaseApp.gContext in that case.
     */
    private fun getCurrentContext(): Context? {
        val act: ContextWrapper? = currentActivity
        val context = act ?: reactApplicationContext
        if (context == null) {
            ReactLog.error(TAG, "getCurrentContext is null,act=%s", currentActivity)
        }
        return context
    }

    /**
     * Keeps the first nonzero result of four reads: the string under "GameCenterId", the string
     * under "gameCenterId", then each key read as an int. Example: for {gameCenterId: "42"} the
     * first read gives 0 and the second gives 42. A null map, or no usable key, yields 0.
     */
    private fun getGameCenterId(params: ReadableMap?):Int{
        params?:return 0
        var gameId = ParseUtil2.parseInt(ReactHelper.safelyParseString(params, "GameCenterId", "0"),0)
        if(gameId == 0){
            gameId = ParseUtil2.parseInt(ReactHelper.safelyParseString(params, "gameCenterId","0"),0)
        }
        if(gameId == 0){
            gameId = ReactHelper.safelyParseInt(params, "GameCenterId",0)
        }

        if(gameId == 0){
            gameId = ReactHelper.safelyParseInt(params, "gameCenterId",0)
        }

        return gameId
    }


    /**
     * Same four-step lookup as getGameCenterId, applied to the "GameBaseId" and "gameBaseId" keys;
     * 0 means none of them produced a nonzero value.
     */
    private fun getGameBaseId(params: ReadableMap?):Int{
        params?:return 0
        var baseId = ParseUtil2.parseInt(ReactHelper.safelyParseString(params, "GameBaseId", "0"),0)
        if(baseId == 0){
            baseId = ParseUtil2.parseInt(ReactHelper.safelyParseString(params, "gameBaseId","0"),0)
        }
        if(baseId == 0){
            baseId = ReactHelper.safelyParseInt(params, "GameBaseId",0)
        }

        if(baseId == 0){
            baseId = ReactHelper.safelyParseInt(params, "gameBaseId",0)
        }

        return baseId
    }


    /**
     * Numeric fields are read as strings and then parsed with 0 as the fallback, so a missing or
     * unparsable value becomes 0. fromId defaults to "game-homepage", area defaults to 1, and the
     * ext and cur from ids default to empty strings.
     */
    @ReactMethod
    fun reserveGame(params: ReadableMap, promise: Promise) {
        val gameName = ReactHelper.safelyParseString(params, "gameName", null)
        val gameCenterId = getGameCenterId(params)
        val gameBaseId = getGameBaseId(params)
        val downloadId = ParseUtil2.parseInt(ReactHelper.safelyParseString(params, "DownLoadAppId", "0"), 0)
        val gid = ReactHelper.safelyParseString(params, "gid", "0")
        val ret = Arguments.createMap()
        val fromId = ReactHelper.safelyParseString(params, "fromId", "game-homepage")
        val ext_fromid = ReactHelper.safelyParseString(params, "ext_fromid", "")
        val cur_fromid = ReactHelper.safelyParseString(params, "cur_fromid", "")
        val pre_vid =  ParseUtil2.parseLong(ReactHelper.safelyParseString(params, "pre_vid", "0"),0)
        val vid = ParseUtil2.parseLong(ReactHelper.safelyParseString(params, "vid", "0"),0)
        val pre_post = ParseUtil2.parseLong(ReactHelper.safelyParseString(params, "pre_post", "0"),0)
        val post = ParseUtil2.parseLong(ReactHelper.safelyParseString(params, "post", "0"),0)
        // Carries the previous and current vid and post ids to the helper as its final argument;
        // each one is 0 when absent.
        var reportMap:MutableMap<Any,Any> = HashMap<Any,Any>()
        MapUtils.put(reportMap,"prePost",pre_post)
        MapUtils.put(reportMap,"post",post)
        MapUtils.put(reportMap,"preVid",pre_vid)
        MapUtils.put(reportMap,"vid",vid)
        val area = ReactHelper.safelyParseInt(params, "area", 1)
        KLog.info(TAG, "[reserveGame]on rn click reserve: $params")
        // The three empty strings, the true flag and the null are fixed positional values for the
        // helper. The context falls back to BaseApp.gContext when getCurrentContext returns null.
        ServiceCenter2.getService(IGameDownloadHelper::class.java).gameReserveHelper.doGameReserve(getCurrentContext() ?: BaseApp.gContext, gameCenterId,
            gameName, gameBaseId, "", "", "", fromId,ext_fromid,cur_fromid, gid, downloadId, area, true, null,
            object : DataCallback<Boolean?>() {
                override fun onError(callbackError: CallbackError) {
                    promise.reject("-1", "预约失败")
                }

                // Resolves with {isReserve: 1} only when the helper answers exactly true; false or
                // null rejects with the same "-1" code and message as onError.
                override fun onResponse(data: Boolean?, extra: Any?) {
                    if (data == true) {
                        ret.putInt("isReserve", 1)
                        promise.resolve(ret)
                    } else {
                        promise.reject("-1", "预约失败")
                    }
                }
            },reportMap)
    }

    /**
     * Reads only the three ids and settles the promise the same way reserveGame does, but resolves
     * with {isReserve: 0} when the helper answers true.
     */
    @ReactMethod
    fun cancelReserveGame(params: ReadableMap, promise: Promise) {
        val gameCenterId = getGameCenterId(params)
        val downloadId = ParseUtil2.parseInt(ReactHelper.safelyParseString(params, "DownLoadAppId", "0"), 0)
        val gameBaseId = getGameBaseId(params)
        val ret = Arguments.createMap()
        KLog.info(TAG, "[reserveGame]on rn click reserve: $params")
        ServiceCenter2.getService(IGameDownloadHelper::class.java).gameReserveHelper.doCancelGameReserve(gameCenterId,gameBaseId, downloadId,
            object : DataCallback<Boolean?>() {
                override fun onError(callbackError: CallbackError) {
                    promise.reject("-1", "取消预约失败")
                }

                override fun onResponse(data: Boolean?, extra: Any?) {
                    if (data == true) {
                        ret.putInt("isReserve", 0)
                        promise.resolve(ret)
                    } else {
                        promise.reject("-1", "取消预约失败")
                    }
                }
            })
    }

    /**
     * Takes no promise, so JS gets no reply. It posts a RedDotCountEvent carrying the tab index
     * and count, both 0 when absent.
     */
    @ReactMethod
    fun doGetCurrentTabCount(params: ReadableMap){
        val countNum = ReactHelper.safelyParseInt(params, "countNum", 0)
        val index = ReactHelper.safelyParseInt(params, "index", 0)
        ArkUtils.send(RedDotCountEvent(index,countNum))
    }
}
