/*
 * Loads device performance scores (CPU, GPU and level) into LiveProperties, first from a cached
 * JSON string and then from a network request. loadModelScore applies the cache before the
 * request, so the values are set even if the request fails. A successful response replaces both
 * the cached text and the properties. The cache key combines the model name and the debuggable
 * flag, so debug and release builds keep separate entries. The request uses OkHttp's execute,
 * which blocks the calling thread until the response arrives.
 */
package com.com.duowan.live.modelscore

import android.os.Build
import com.duowan.ark.ArkValue
import com.dallevex.mtp.utils.Config
import com.duowan.auk.util.L
import com.duowan.kiwi.utils.SystemInfoUtils
import com.duowan.networkmars.wup.WupHelper
import com.dallevex.liveconfig.api.LiveProperties
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import app.core.HardwareInfo
import app.core.OkGoClient

class ModelScoreHelper {
    companion object {
        private const val TAG = "ModelScoreHelper"

        private const val DOMAIN = "anchor.example"
        private const val TEST_DOMAIN = "anchor-test.example"

        private const val MODEL_SCORE = "model_score"

        fun loadModelScore() {
            // The cache goes first so that the fresher network values, when they arrive, overwrite
            // it.
            loadDiskCache()
            requestModelScore()
        }

        private fun loadDiskCache() {
            var model = SystemInfoUtils.getModel()
            var data = modelScore(model, ArkValue.debuggable())
            L.info(TAG, "loadDiskCache, data=$data")
            // Cached text that is missing or cannot be parsed raises JSONException, which is
            // logged and leaves the properties unchanged.
            try {
                val json  = JSONObject(data)
                setScoreData(json)
            } catch (e: JSONException) {
                L.error(TAG, "loadDiskCache exception=$e")
            }
        }

        private fun requestModelScore() {
            try {
                val okHttpClient = OkGoClient.getInstance().okHttpClient
                // Each query value is URL-encoded in UTF-8 so that spaces and symbols in the
                // device strings do not break the query string.
                var ua = URLEncoder.encode(WupHelper.getHuyaUA(), "utf-8")
                var cpu = URLEncoder.encode(HardwareInfo.getHardwareName(), "utf-8")
                var manufacturer = URLEncoder.encode(Build.MANUFACTURER, "utf-8")
                // Debuggable builds use the test host over plain http.
                var domain = if (ArkValue.debuggable()) TEST_DOMAIN else DOMAIN
                var scheme = if (ArkValue.debuggable()) "http" else "https"
                var modelUrl = "$scheme://$domain/api/mobile/getScore?ua=$ua&manufacturer=$manufacturer&model=${URLEncoder.encode(SystemInfoUtils.getModel(), "utf-8")}&cpu=$cpu";
                val request = okhttp3.Request.Builder().apply {
                    url(modelUrl)
                }.get().build()

                // use closes the response whichever branch runs.
                okHttpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    val buffer: ByteArray = response.body()!!.bytes()
                    val str = String(buffer)
                    val tokener =  JSONTokener(str)
                    val reponseJson = JSONObject(tokener)
                    // The text form of "data" is cached, and the same field is then parsed as an
                    // object to apply the scores.
                    val data = reponseJson.getString("data")
                    L.info(TAG, "requestModelLevel, url=$modelUrl, data=$data")
                    setModelScore(SystemInfoUtils.getModel(), ArkValue.debuggable(), data)
                    val json  = reponseJson.getJSONObject("data")
                    setScoreData(json)
                } else {
                    // On a non-success status, neither the cache nor the properties change.
                    L.error(TAG, "requestModelLevel, code=${response.code()}")
                }
                }

            } catch (e: Exception) {
                // Network, parsing and other failures all end here, are logged, and are not
                // retried.
                L.error(TAG, "requestModelLevel exception=$e")
            }
        }

        /**
         * The three values are set in order, so if a later key is missing, the earlier ones have
         * already been applied.
         */
        private fun setScoreData(data: JSONObject?) {
            if (data == null) {
                return
            }
            try {
                LiveProperties.cpuScore.set(data.getInt("cpuScore"))
                LiveProperties.gpuScore.set(data.getInt("gpuScore"))
                LiveProperties.modelLevel.set(data.getInt("level"))
            } catch (e: JSONException) {
                L.error(TAG, "setScoreData exception=$e")
            }
        }

        fun modelScore(model: String, debugger: Boolean): String? {
            // For example, model "X1" in a non-debuggable build reads key "model_score_X1_false".
            return Config.getInstance(ArkValue.gContext).getString("${MODEL_SCORE}_${model}_${debugger}", "")
        }

        fun setModelScore(model: String, debugger: Boolean, modelScore: String?) {
            // Writes under the same key that modelScore reads, so the next loadDiskCache picks up
            // the latest successful response.
            Config.getInstance(ArkValue.gContext).setStringAsync("${MODEL_SCORE}_${model}_${debugger}", modelScore)
        }
    }

}
