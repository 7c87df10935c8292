/*
 * Exposes a React Native module named HYExtLeaf that forwards JavaScript calls to the game live
 * API. start, stop and sendJobMessage each follow the same path. They register a callback under a
 * fixed event tag, then send an RN event tagged with the extension uuid. When the reply comes, the
 * callback removes itself by tag, then resolves or rejects the promise based on ret and status.
 * addEventListener registers a callback that stays in place and re-emits every leafStatusChange
 * reply to JavaScript until removeEventListener drops it. The API is looked up from ServiceCenter
 * on each use and may be null.
 */
package com.dallevex.live.rngame.module

import android.text.TextUtils
import app.core.ReactConvertHelper2
import app.core.ReactHelper2
import app.core.ServiceCenter
import com.duowan.auk.util.L
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.dallevex.hybrid.react.ReactLog
import com.dallevex.live.hyext.api.IReactService
import com.dallevex.live.hyext.common.base.BaseHyExtModule
import com.dallevex.live.rngame.api.IGameLiveApi
import org.json.JSONObject

class HYExtLeafModule(reactContext: ReactApplicationContext, bridge: ReactInstanceManager) : BaseHyExtModule(reactContext, bridge) {
    override fun getName(): String {
        return "HYExtLeaf"
    }

    /**
     * The getter fetches the service again on every read, so two reads in one method can return
     * different results, and each read returns null if no IReactService is available.
     */
    private val liveReactApi: IGameLiveApi?
        get() {
            val service = ServiceCenter.getInstance().getService(IReactService::class.java)
            return service?.liveReactApi
        }

    @ReactMethod
    fun start(params: ReadableMap, promise: Promise) {
        val retryCount = ReactHelper2.getNonNegativeInt(params, "retryCount", 0)
        val isMulitiVideo = ReactHelper2.getBoolean(params, "isMulitiVideo", false)
        val busiName = ReactHelper2.getStringOr(params, "busiName", "")
        val needHeartbeat = ReactHelper2.getBoolean(params, "needHeartbeat", true)
        val videoBitrate = ReactHelper2.getNonNegativeInt(params, "videoBitrate", 0)
        // This is the nested "params" map. Its content is forwarded to native code as a JSON
        // string, not as a map.
        val startParams = ReactHelper2.getMapOr(params, "params", null)
        val sourceId = ReactHelper2.getNonNegativeInt(params, "sourceId", 0)
        val resId = ReactHelper2.getNonNegativeInt(params, "resId", 0)
        val dependRes = ReactHelper2.getArray(params, "dependRes", null)
        var startParamsStr = ""
        var resConfJsonStr = ""
        // Holds the first failure. If building the start params fails, the resource config step
        // below is skipped.
        var e: Exception? = null
        if (startParams != null) {
            try {
                val paramsMap: HashMap<String, Any> = startParams.toHashMap()
                if (!paramsMap.isEmpty()) {
                    // The whole outer map is converted, and then its "params" object is taken out.
                    // Example: {"params":{"a":1}} gives startParamsStr "{"a":1}".
                    val json: JSONObject? = ReactConvertHelper2.readableMapToJson(params)
                    if (json != null) {
                        startParamsStr = json.getJSONObject("params").toString()
                    }
                }
            } catch (ex: Exception) {
                e = ex
            }
        }
        // The resource config is built only when both ids are non-zero. Example: sourceId 3 and
        // resId 7 give {"sourceId":3,"resId":7,"dependRes":[...]}. If either id is 0, the string
        // stays empty.
        if (e == null && sourceId != 0 && resId != 0) {
            try {
                val resConfJson = JSONObject()
                resConfJson.put("sourceId", sourceId)
                resConfJson.put("resId", resId)
                resConfJson.put("dependRes", ReactHelper2.toJsonArray(dependRes, null))
                resConfJsonStr = resConfJson.toString()
            } catch (ex: Exception) {
                e = ex
            }
        }
        // Failures are only logged. The start still goes ahead, with the failed parts left as
        // empty strings.
        if (e != null) {
            L.error(TAG, e)
        }
        L.info(TAG, "start_startLeaf: biz:$busiName")
        // Every value is sent as a string, so the booleans become "true" or "false" and the
        // numbers become their decimal text.
        val param = mapOf("retryCount" to retryCount.toString(), "isMulitiVideo" to isMulitiVideo.toString(), "busiName" to busiName, "needHeartbeat" to needHeartbeat.toString(), "startParams" to startParamsStr, "resConfJson" to resConfJsonStr, "videoBitrate" to videoBitrate.toString())

        val cb: IGameLiveApi.NativeSendEvent = object : IGameLiveApi.NativeSendEvent {
            override fun onReceiveNativeEvent(tag: String?, buziCode: String?, jobKey: String?, ret: Boolean, status: Int, msg: String?) {
                val service = ServiceCenter.getInstance().getService(IReactService::class.java)
                // The callback removes itself using the tag it is called with, so each start reply
                // settles one promise.
                service?.liveReactApi?.removeNativeSendEventCallback(tag)
                L.info(TAG, "start jobKey=$jobKey ret=$status")
                // On success, JavaScript gets a map holding the jobKey for later calls to stop and
                // sendJobMessage. On failure, the status number becomes the rejection code.
                if (ret) {
                    val jobKeyMap = Arguments.createMap()
                    jobKeyMap.putString("jobKey", jobKey)
                    promise.resolve(jobKeyMap)
                } else {
                    promise.reject(status.toString(), msg)
                }
            }
        }
        // The callback is registered before the event is sent so that a fast reply is not missed.
        // If liveReactApi is null, nothing is sent and the promise is rejected.
        val gameLiveApi = liveReactApi
        if (gameLiveApi == null) {
            promise.reject(IllegalStateException("liveReactApi is null"))
            return
        }
        gameLiveApi.addNativeSendEventCallback("hyExt.leaf.start", cb)
        // Start has no job yet, so its jobKey argument is empty.
        gameLiveApi.sendRNEvent(extInfo?.extUuid, "hyExt.leaf.start", "", param)
    }

    @ReactMethod
    fun stop(params: ReadableMap, promise: Promise) {
        // A missing jobKey becomes an empty string, which is still sent.
        val jobKey = ReactHelper2.getStringOr(params, "jobKey", "")
        val cb: IGameLiveApi.NativeSendEvent = object : IGameLiveApi.NativeSendEvent {
            override fun onReceiveNativeEvent(tag: String?, buziCode: String?, jobKey: String?, ret: Boolean, status: Int, msg: String?) {
                // This reads the API through the getter again at reply time, not through the
                // instance captured below.
                liveReactApi?.removeNativeSendEventCallback(tag)
                L.info(TAG, "stop ret=$status msg=$msg")
                if (ret) {
                    val param = Arguments.createMap()
                    promise.resolve(param)
                } else {
                    // Appending "" does not change the status text, so the rejection code matches
                    // the one start uses.
                    promise.reject(status.toString() + "", msg)
                }
            }
        }
        L.info(TAG, "stop_stopLeaf: $jobKey")
        // Stop checks the API first; the promise is rejected when it is null.
        val gameLiveApi = liveReactApi
        if (gameLiveApi == null) {
            L.info(TAG, "stop_stopLeaf gameLiveApi is null")
            promise.reject(IllegalStateException("liveReactApi is null"))
            return
        }
        gameLiveApi.addNativeSendEventCallback("hyExt.leaf.stop", cb)
        // The job to stop is passed as the jobKey argument, with no parameter map.
        gameLiveApi.sendRNEvent(extInfo?.extUuid, "hyExt.leaf.stop", jobKey, null)
    }

    @ReactMethod
    fun sendJobMessage(params: ReadableMap, promise: Promise) {
        val jobKey: String = ReactHelper2.getStringOr(params, "jobKey", "")
        val cb = object : IGameLiveApi.NativeSendEvent{
            override fun onReceiveNativeEvent(
                tag: String?,
                buziCode: String?,
                jobKey: String?,
                ret: Boolean,
                status: Int,
                msg: String?
            ) {
                val service = ServiceCenter.getInstance().getService(IReactService::class.java)
                service?.liveReactApi?.removeNativeSendEventCallback(tag)
                L.info(TAG, "sendJobMessage ret=$status msg=$msg")
                if (ret) {
                    val param: WritableMap = Arguments.createMap()
                    promise.resolve(param)
                } else {
                    promise.reject(status.toString(), msg)
                }
            }
        }
        // A failure to read "message" rejects the promise before any callback is registered or any
        // event is sent.
        val message = try {
            params.getString("message")
        } catch (ex: Exception) {
            promise.reject(ex)
            return
        }
        val gameLiveApi = liveReactApi
        if (gameLiveApi == null) {
            promise.reject(IllegalStateException("liveReactApi is null"))
            return
        }
        gameLiveApi.addNativeSendEventCallback("hyExt.leaf.sendJobMessage", cb)
        // The message goes to native code under the "message" key, and jobKey picks the target
        // job.
        val param = mapOf("message" to message)
        gameLiveApi.sendRNEvent(extInfo?.extUuid, "hyExt.leaf.sendJobMessage", jobKey, param)
    }

    @ReactMethod
    fun addEventListener(eventName: String, promise: Promise) {
        ReactLog.info(TAG, "addLinkEvent eventName = $eventName extuuid = $uuid")
        // When canInvoke returns false, the method returns without registering anything or
        // resolving the promise.
        if (!canInvoke("hyExt.leaf.addEventListener", promise)) {
            return
        }
        // Only "leafStatusChange" registers a callback, but the promise still resolves true for
        // any other event name.
        if (TextUtils.equals("leafStatusChange", eventName)) {
            val cb: IGameLiveApi.NativeSendEvent = object : IGameLiveApi.NativeSendEvent {
                // Unlike the reply callbacks, this one never removes itself, so every matching
                // native event is forwarded.
                override fun onReceiveNativeEvent(eventName: String?, buziCode: String?, jobKey: String?, ret: Boolean, status: Int, msg: String?) {
                    L.info(TAG, "sendJobMessage ret=$status msg=$msg")
                    val param: WritableMap = Arguments.createMap()
                    param.putInt("status", status)
                    param.putString("buziCode", buziCode);
                    param.putString("jobKey", jobKey);
                    param.putString("msg", msg);
                    // The status, buziCode, jobKey and msg are re-emitted to JavaScript under the
                    // same event name.
                    reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                            .emit("leafStatusChange", param)
                }
            }
            // If the API is null, no callback is registered, yet the promise below still resolves
            // true.
            liveReactApi?.addNativeSendEventCallback("leafStatusChange", cb)
        }
        promise.resolve(true)
    }

    @ReactMethod
    fun removeEventListener(eventName: String, promise: Promise) {
        ReactLog.info(TAG, "addLinkEvent eventName = $eventName extuuid = $uuid")
        if (!canInvoke("hyExt.leaf.removeEventListener", promise)) {
            return
        }
        // The leafStatusChange callback is removed whatever eventName was passed.
        liveReactApi?.removeNativeSendEventCallback("leafStatusChange")
        promise.resolve(true)
    }

    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        L.info(TAG, "onCatalystInstanceDestroy")
    }

    companion object {
        /**
         * Every log line in this module is written under this tag.
         */
        val TAG: String = "HYExtLeaf"
    }
}
