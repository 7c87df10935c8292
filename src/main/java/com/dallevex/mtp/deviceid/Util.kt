package com.dallevex.mtp.deviceid

import app.core.HttpClientHolder
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * 用 Ostar SDK 生成的 token 向 qimei 服务换取 q16/q36
 */
object Util {

    /** qimei 服务地址，可由设置改写 */
    @JvmStatic
    var qimeiUrl = "https://qimei.example/v1/qimei"

    data class QimeiResult(val errCode: Int, val needRetry: Boolean, val pair: Pair<String, String>?)

    /**
     * 同步请求：网络失败可重试；服务端返回非 0 的 code 不再重试。
     * 应答：{"code":0,"data":{"q16":"...","q36":"..."}}
     */
    @JvmStatic
    fun requestQimeiFromRemote(token: String): QimeiResult {
        val request = Request.Builder().url(qimeiUrl)
            .post(RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), token))
            .build()
        val body = try {
            HttpClientHolder.instance.getClient().newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    return QimeiResult(response.code(), true, null)
                }
                response.body()?.string() ?: ""
            }
        } catch (e: java.io.IOException) {
            return QimeiResult(-1, true, null)
        }
        val json = try {
            JSONObject(body)
        } catch (e: JSONException) {
            return QimeiResult(-1, false, null)
        }
        val code = json.optInt("code", -1)
        val data = json.optJSONObject("data")
        if (code != 0 || data == null) {
            return QimeiResult(code, false, null)
        }
        return QimeiResult(0, false, Pair(data.optString("q16"), data.optString("q36")))
    }
}
