/*
 * Downloads Lua resource packages and tracks where each one is unpacked. requestLuaRes fetches the
 * resource list for a game id and stores it in results. It then passes each host package, and the
 * dependencies its sDesc declares, to downloadLuaRes, which unzips into a "lua" folder under the
 * external files dir when debuggable, else the internal files dir. luaDownloadingQueue holds the
 * URLs in flight, and the batch callback receives luaRepositoryMap when that queue is empty.
 * getSingleLuaFilePath registers Listener objects in waitDownloadListeners, which downloadLuaRes
 * notifies and then drops. checkModuleValid and downloadDependency find nothing until
 * requestLuaRes has filled results.
 */
package com.dallevex.live.lua

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import com.duowan.HUYA.GetPresenterResourceRsp
import com.duowan.HUYA.PresenterResourceConf
import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.common.api.download.DownloadCallback
import com.dallevex.live.ns.rxjava.WupObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentLinkedQueue
import org.json.JSONArray
import org.json.JSONObject
import app.core.CrashSafeListUtil
import com.dallevex.dynamicres.impl.hyex.MapEx
import app.core.Md5Utils2
import app.core.ResourceRequests
import app.core.SafeQueues
import app.core.ToastUtil3

@SuppressLint("CheckResult")
object LuaRepositoryCenter {

    /**
     * Per-name notifications for getSingleLuaFilePath callers; the path given to onProgress is
     * parentPath joined directly to fileName.
     */
    interface Listener {
        fun onSuccess(name: String, path: String)
        fun onFail(name: String)
        fun onProgress(name: String, path: String, currentSize: Long, totalSize: Long)
    }

    const val TAG = "LuaRepositoryCenter"
    const val FUNC_LUA = "lua"

    /**
     * Latest non-empty resource list received by requestLuaRes; null until the first reply, and an
     * empty reply leaves it unchanged.
     */
    var results: List<PresenterResourceConf>? = null
    /**
     * Maps a resource sName to its unpacked directory path; downloadLuaRes adds or overwrites
     * entries on a cache hit or a finished download, and this object never removes them.
     */
    private val luaRepositoryMap: MutableMap<String, String> = mutableMapOf()
    /**
     * Maps a host name parsed from sDesc to the full sDesc JSON, so checkModuleValid can read that
     * host's dependency list.
     */
    private val luaHostDescMap: MutableMap<String, String> = mutableMapOf()

    /**
     * URLs whose download has started but not finished; used to reject duplicate downloads and to
     * decide when the batch callback may fire.
     */
    private val luaDownloadingQueue = ConcurrentLinkedQueue<String>()

    /**
     * Resource source id sent with every ResourceRequests.getResource call.
     */
    const val LUA_SOURCE_ID: String = "15"

    /**
     * Listeners waiting for a name; downloadLuaRes clears a name's list after success or failure,
     * but not after progress.
     */
    private val waitDownloadListeners = hashMapOf<String, MutableList<Listener>>()

    /**
     * Returns false when a host directory for moduleName is missing, or when a dependency in its
     * desc matches an item in results whose dirName directory is missing. For example, with desc
     * {"dependency":[{"moduleName":"base","dirName":"b"}]} and an item named "base" in results, a
     * missing lua/b gives false. Null results also gives false, and any exception gives true.
     */
    @JvmStatic
    fun checkModuleValid(moduleName: String): Boolean {
        return try {
            // Empty unless requestLuaRes recorded moduleName as a host, in which case the
            // dependency checks below are skipped.
            val desc = MapEx.get(luaHostDescMap, moduleName, "").orEmpty()
            val luaMapFile = File(
                (if (ArkValue.debuggable()) ArkValue.gContext.getExternalFilesDir("")
                else ArkValue.gContext.filesDir), FUNC_LUA
            )
            (results ?: return false).forEach { item ->
                val hostDesc = item.sDesc
                val host = parseHostJson(hostDesc!!)
                // Only a host entry whose parsed name equals moduleName is checked, and only for
                // the existence of its directory.
                if (host == moduleName && !File(luaMapFile.absolutePath + File.separator + host).exists()) {
                    L.info(TAG, "checkModuleValid:$moduleName invalid")
                    return false
                }
            }
            // Cheap substring test before paying for a JSON parse.
            if (desc.isNotEmpty() && desc.contains("dependency")) {
                val obj = JSONObject(desc)
                if (obj.has("dependency")) {
                    val jsonOut = obj["dependency"]
                    if (jsonOut is JSONArray) {
                        repeat(jsonOut.length()) { index ->
                            val inner = jsonOut.getJSONObject(index)
                            (results ?: return false).forEach { item ->
                                val moduleName = inner["moduleName"]
                                // A dependency counts only if some item in results has the same
                                // sName; dependencies absent from results are ignored.
                                if (item.sName == moduleName && !File(luaMapFile.absolutePath + File.separator + inner.getString("dirName")).exists()) {
                                    L.info(TAG, "checkModuleValid:${item.sName} invalid")
                                    return false
                                }
                            }
                        }
                    }
                }
            }
            // No missing host or dependency directory was found.
            true
        } catch (e: Exception) {
            L.error(TAG, Log.getStackTraceString(e))
            // Malformed JSON or any other failure is logged and treated as valid.
            true
        }
    }

    /**
     * Needs an update when the MD5 of the URL text differs from the value LuaResourceConfig
     * returns for filePath, so a new URL for the same directory triggers a fresh download.
     */
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun checkNeedUpdate(filePath: String, fileMd5: String, fileUrl: String): Boolean {
        val urlMd5 = Md5Utils2.getMD5(fileUrl.toByteArray())
        val savedMd5 = LuaResourceConfig.getLuaFileMd5(filePath)
        return savedMd5 != urlMd5
    }

    /**
     * For each dependency entry, downloads every results item whose sName equals its moduleName
     * into that entry's dirName, as a non-host with the default module. An exception stops
     * processing of the remaining entries.
     */
    @JvmStatic
    fun downloadDependency(desc: String, callback: (Map<String, String>) -> Unit) {
        try {
            val obj = JSONObject(desc)
            if (obj.has("dependency")) {
                val jsonOut = obj["dependency"]
                if (jsonOut is JSONArray) {
                    repeat(jsonOut.length()) { index ->
                        val inner = jsonOut.getJSONObject(index)
                        results?.forEach { item ->
                            val moduleName = inner["moduleName"]
                            if (item.sName == moduleName) {
                                val dirName = inner.getString("dirName")
                                downloadLuaRes(
                                    item.sFileUrl!!,
                                    item.sFileMD5!!,
                                    dirName,
                                    item.sName!!,
                                    "",
                                    false,
                                    callback
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            L.error(TAG, Log.getStackTraceString(e))
        }
    }

    /**
     * Reuses an unpacked directory when it is still current, otherwise starts a zip download. A
     * cache hit and a finished download both record the path, notify and clear the name's waiters,
     * and may invoke callback. An empty url does nothing.
     */
    @JvmStatic
    fun downloadLuaRes(
        url: String,
        fileMd5: String,
        dirName: String,
        name: String,
        module: String,
        isHost: Boolean,
        callback: (Map<String, String>) -> Unit
    ) {
        if (url.isEmpty()) return
        try {
            val luaMapFile = File(
                (if (ArkValue.debuggable()) ArkValue.gContext.getExternalFilesDir("")
                else ArkValue.gContext.filesDir), FUNC_LUA
            )
            if (!luaMapFile.exists()) luaMapFile.mkdir()
            val destFile = File(luaMapFile.absolutePath + File.separator + dirName)
            // Cache hit: the directory exists and its saved value matches the URL, so no download
            // is started.
            if (destFile.exists() && !checkNeedUpdate(destFile.absolutePath, fileMd5, url)) {
                MapEx.put(luaRepositoryMap, name, destFile.absolutePath)
                val listeners = waitDownloadListeners[name]
                if (listeners != null && listeners.isNotEmpty()) {
                    listeners.forEach {
                        it.onSuccess(name, destFile.absolutePath)
                    }
                }
                MapEx.remove(waitDownloadListeners, name)
                // The batch callback fires here only if no other download is in flight; otherwise
                // the last finishing download delivers the map.
                if (luaDownloadingQueue.isEmpty()) {
                    callback.invoke(luaRepositoryMap)
                }
                return
            }
            // A URL already in flight is not downloaded twice; this call's callback is skipped and
            // any waiters for name stay registered.
            if (SafeQueues.contains(luaDownloadingQueue, url)) {
                L.error(TAG, "duplicate url:$url")
                return
            }
            L.info(
                TAG,
                "start download ${if (isHost) "host" else "dependency"}:$dirName"
            )
            SafeQueues.offer(luaDownloadingQueue, url)
            // An empty module falls back to "lua".
            val downloadModule = if (TextUtils.isEmpty(module)) "lua" else module
            BaseApi.getDownloadApi().downloadZip(
                url, luaMapFile.absolutePath, dirName, 400, downloadModule,
                object : DownloadCallback {
                    override fun onSuccess(url: String?, parentPath: String?, fileName: String?) {
                        L.info(
                            TAG,
                            "download ${if (isHost) "host" else "dependency"}:$dirName success"
                        )
                        if (ArkValue.debuggable()) {
                            ToastUtil3.show("更新完成:$dirName")
                        }
                        // No separator is inserted, so the path's form depends on the parentPath
                        // and fileName that downloadZip reports.
                        val path = parentPath + fileName
                        MapEx.put(luaRepositoryMap, name, path)
                        // Saving the hash for this path lets the next checkNeedUpdate on the same
                        // path and URL skip the download.
                        LuaResourceConfig.setLuaFileMd5(fileMd5, url, path)
                        // Removing the URL before the emptiness check lets the last download to
                        // finish trigger the callback.
                        SafeQueues.remove(luaDownloadingQueue, url)
                        if (luaDownloadingQueue.isEmpty()) {
                            callback.invoke(luaRepositoryMap)
                        }
                        // Waiters are notified after the batch callback; a throwing listener stops
                        // the rest of the loop, but the list is still removed below.
                        val listeners = waitDownloadListeners[name]
                        if (listeners != null && listeners.isNotEmpty()) {
                            try {
                                listeners.forEach {
                                    it.onSuccess(name, path)
                                }
                            } catch (e: Exception) {
                                L.error(TAG, Log.getStackTraceString(e))
                            }
                        }
                        MapEx.remove(waitDownloadListeners, name)
                    }

                    override fun onFailed(
                        url: String?,
                        parentPath: String?,
                        fileName: String?,
                        throwable: Throwable?
                    ) {
                        L.error(
                            TAG,
                            "download ${if (isHost) "host" else "dependency"}:$dirName failed, url:$url"
                        )
                        L.error(TAG, Log.getStackTraceString(throwable))
                        // A failed URL is also removed so the queue can drain; the callback still
                        // gets the map, which has no new entry for this name.
                        SafeQueues.remove(luaDownloadingQueue, url)
                        if (luaDownloadingQueue.isEmpty()) {
                            callback.invoke(luaRepositoryMap)
                        }
                        val listeners = waitDownloadListeners[name]
                        if (listeners != null && listeners.isNotEmpty()) {
                            try {
                                listeners.forEach {
                                    it.onFail(name)
                                }
                            } catch (e: Exception) {
                                L.error(TAG, Log.getStackTraceString(e))
                            }
                        }
                        MapEx.remove(waitDownloadListeners, name)
                    }

                    override fun onProgress(
                        url: String?,
                        parentPath: String?,
                        fileName: String?,
                        progress: Int,
                        currentSize: Long,
                        totalSize: Long
                    ) {
                        // Progress is only forwarded; waiters stay registered until success or
                        // failure.
                        val listeners = waitDownloadListeners[name]
                        if (listeners != null && listeners.isNotEmpty()) {
                            try {
                                listeners.forEach {
                                    it.onProgress(name, parentPath + fileName, currentSize, totalSize)
                                }
                            } catch (e: Exception) {
                                L.error(TAG, Log.getStackTraceString(e))
                            }
                        }
                    }
                }
            )
        } catch (e: Exception) {
            // Errors raised before the download starts, such as from checkNeedUpdate, are logged,
            // and the URL may never be queued.
            L.error(TAG, Log.getStackTraceString(e))
        }
    }

    /**
     * Returns the recorded path only when checkModuleValid passes, otherwise "".
     */
    @JvmStatic
    fun getLuaFilePath(name: String): String {
        return if (checkModuleValid(name)) {
            MapEx.get(luaRepositoryMap, name, "")
        } else ""
    }

    /**
     * Same lookup as getLuaFilePath without the validity check.
     */
    @JvmStatic
    fun getLuaFilePath2(name: String): String {
        return MapEx.get(luaRepositoryMap, name, "")
    }

    /**
     * 获取单个Lua文件路径
     * @param name 模块名
     * @param module 模块标识
     * @param listener 回调
     */
    @JvmStatic
    fun getSingleLuaFilePath(name: String, module: String, listener: Listener) {
        L.info(TAG, "getSingleLuaFilePath: name=$name")
        //已记录路径时直接返回
        val filePath: String? = getLuaFilePath2(name)
        // Known path: the listener is answered at once and never registered.
        if (!TextUtils.isEmpty(filePath)) {
            listener.onSuccess(name, filePath!!)
            L.info(TAG, "getSingleLuaFilePath: exist")
            return
        }

        // Registering before any download starts ensures that completion of the download reaches
        // this listener.
        var listeners = waitDownloadListeners[name]
        if (listeners == null) {
            listeners = mutableListOf()
            waitDownloadListeners[name] = listeners
        }
        CrashSafeListUtil.add(listeners, listener)

        // If the matching item's URL is already in flight, return@forEach moves to the next item,
        // so the loop can end and fall through to requestLuaRes.
        results?.forEach { item ->
            if (item.sName == name) {
                if (SafeQueues.contains(luaDownloadingQueue, item.sFileUrl)) {
                    L.info(TAG, "getSingleLuaFilePath: wait download")
                    return@forEach
                }
                // Downloads into a directory named after sName with an empty batch callback; the
                // result reaches the caller only through the registered listener.
                downloadLuaRes(item.sFileUrl!!, item.sFileMD5!!, item.sName!!, item.sName!!, module, false) {}
                L.info(TAG, "getSingleLuaFilePath: start download")
                return
            }
        }
        L.info(TAG, "getSingleLuaFilePath: requestLuaRes")
        // When the name is not in results, the list is fetched again for the last game id; onNext
        // then downloads non-host items that have waiters.
        requestLuaRes(lastGameId) {}
    }

    @JvmStatic
    fun parseHostJson(desc: String): String {
        return try {
            if (desc.isEmpty()) {
                return ""
            }
            if (!desc.contains("host")) return ""
            val jobj = JSONObject(desc)
            if (jobj.has("host")) {
                jobj.getString("host")
            } else {
                ""
            }
        } catch (e: Exception) {
            L.error(TAG, Log.getStackTraceString(e))
            ""
        }
    }

    /**
     * Last game id passed to requestLuaRes, 0 before any call; getSingleLuaFilePath reuses it to
     * fetch again.
     */
    private var lastGameId = 0
    @JvmStatic
    fun requestLuaRes(gameId: Int, callback: (Map<String, String>) -> Unit) {
        lastGameId = gameId
        // The request runs on the io scheduler and onNext runs on the main thread, so results and
        // the host map are updated there.
        ResourceRequests.getResource(gameId, 0, LUA_SOURCE_ID)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : WupObserver<GetPresenterResourceRsp>() {
                override fun onError(throwable: Throwable) {
                    L.error(TAG, Log.getStackTraceString(throwable))
                }

                override fun onNext(rsp: GetPresenterResourceRsp) {
                    rsp.vConf?.let {
                        // An empty reply keeps the previous results.
                        if (it.size == 0) {
                            return
                        }
                        results = it
                        L.info(TAG, "requestLuaRes:$rsp")

                        // Host items are recorded, downloaded into a directory named after the
                        // host, and followed by their dependencies. Other items are downloaded
                        // only when a listener is waiting for their name.
                        it.forEach { item ->
                            val hostDesc = item.sDesc
                            val host = parseHostJson(hostDesc!!)
                            if (host.isNotEmpty()) {
                                MapEx.put(luaHostDescMap, host, item.sDesc)
                                downloadLuaRes(
                                    item.sFileUrl!!,
                                    item.sFileMD5!!,
                                    host,
                                    item.sName!!,
                                    "",
                                    true,
                                    callback
                                )
                                downloadDependency(item.sDesc!!, callback)
                            } else {
                                val listeners = waitDownloadListeners[item.sName]
                                if (listeners != null && listeners.isNotEmpty()) {
                                    downloadLuaRes(
                                        item.sFileUrl!!,
                                        item.sFileMD5!!,
                                        item.sName!!,
                                        item.sName!!,
                                        "",
                                        false,
                                        callback
                                    )
                                }
                            }
                        }
                    }
                }
            })
    }
}
