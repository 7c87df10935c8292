/*
 * Helpers that check whether two packages are installed, open the game through a custom URI
 * scheme, and fetch room data for joining. joinRoom builds a form string from a CampGangupReq and
 * encrypts it with the XXTEA key. It posts the string on a background thread, then decrypts and
 * parses the reply. It launches the game with the returned data and reports a result code to
 * callback on the main thread.
 */
@file:JvmName("CampSdk")

package com.tencent.campSdk

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.util.Base64
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

var version = "1.0.3"
    private set
var campAppInstallUrl = "http://image.ttwz.qq.com/wzry/wzryzs_download_4008.htm"
    private set
private val gson = Gson()
/**
 * Bound to the main looper, so callback runs on the UI thread and not on the worker thread that
 * joinRoom starts.
 */
private val handler = android.os.Handler(Looper.getMainLooper())

//errorCode的含义
//:0 成功
//:1 进入结交营访问异常
//:2 解析结交营回包异常
//:3 结交营返回数据错误
//:4 拉起结交营失败
// >0的是结交营的错误
var callback: Callback? = null

/**
 * Only NameNotFoundException maps to false. Any other exception from the package manager
 * propagates to the caller.
 */
fun Context.isAppInstalled(packageName: String): Boolean {
    var ret = true
    try {
        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
    } catch (e: PackageManager.NameNotFoundException) {
        ret = false
    }
    return ret
}

fun Context.isCampAppInstalled(): Boolean {
    return isAppInstalled("com.tencent.gamehelper.smoba")
}

fun Context.isGameInstalled(): Boolean {
    return isAppInstalled("com.tencent.tmgp.sgame")
}

fun Context.launchGame(param: String?): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tencentmsdk1104466820://?${param}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).let {
        if (it.isNotEmpty()) {
            // With several matching activities, an explicit component is set, preferring the one
            // named SchemeActivity, so no chooser appears. A single match is started as it is.
            if (it.size >= 2) {
                val reslove = it.find { "com.tencent.msdk.SchemeActivity" == it.activityInfo.name } ?: it[0]
                intent.setClassName(reslove.activityInfo.packageName, reslove.activityInfo.name)
            }
            try {
                startActivity(intent)
                return true
            } catch (_: Exception) {
            }
        }
    }
    return false
}

fun Context.joinRoom(req: CampGangupReq) {
    thread {
        var conn: HttpURLConnection? = null
        val key = XXTEA.getKey().toByteArray()
        val reqText = "openId=${req.openId}" +
                "&token=${req.token}" +
                "&roomId=${req.roomId}" +
                "&platform=${req.platform}" +
                "&accType=${req.accType}" +
                "&system=android&time=${System.currentTimeMillis() / 1000}"
        // The encrypted bytes are Base64 encoded and then URI encoded, because Base64 output can
        // contain +, / and =, which have meaning in a form body.
        val reqEnc = Uri.encode(Base64.encodeToString(XXTEA.encrypt(reqText.toByteArray(), key), Base64.DEFAULT))
        try {
            conn = URL("https://open.hok.qq.com/openplat/getganguproomdata").openConnection() as HttpURLConnection
            conn.apply {
                requestMethod = "POST"
                setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                outputStream.bufferedWriter().use {
                    it.write("versionCode=2&content=$reqEnc")
                }
            }
            val respEnc = conn.inputStream.bufferedReader().use {
                it.readText()
            }
            // Example: returnCode 7 gives 7. returnCode 0 with null data gives 3. A failed launch
            // gives 4, and a null parse result gives 2. An exception during the request,
            // decryption or parsing is caught below and reported as 1.
            val ret = gson.fromJson(String(XXTEA.decrypt(Base64.decode(respEnc, Base64.DEFAULT), key)), RoomResponse::class.java)?.run {
                if (returnCode != 0) returnCode else if (data == null) 3 else if (!launchGame(data.toString())) 4 else 0
            } ?: 2
            handler.post {
                callback?.onJoinRoom(ret)
            }
        } catch (e: Exception) {
            handler.post {
                callback?.onJoinRoom(1)
            }
        }
        conn?.disconnect()
    }
}
