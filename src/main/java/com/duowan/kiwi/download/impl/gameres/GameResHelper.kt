/*
 * Tracks game resource downloads: it builds download requests, hands them to the download
 * component and keeps a record for each resource in a list stored as JSON under
 * GAME_RES_CONFIG_KEY. getGameResList loads that list from config once and caches it in
 * mGameResList. Every change is made on the cached list and then written back through
 * saveGameResList. Records are found again by a file name derived from packageName and
 * versionCode. Status changes reach mGameResDownloadingCallback, which passes them to the web
 * callback and to the listeners whose fileName matches.
 */
package com.duowan.kiwi.download.impl.gameres

import android.text.TextUtils
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.INewDownloadComponent
import com.duowan.kiwi.download.IGameDownloadHelper
import com.duowan.kiwi.gamedownload.GameDownloadUtils
import com.duowan.kiwi.gamedownload.NetWorkDialogHelper
import com.duowan.kiwi.gamedownload.gameres.GameResDownloading
import com.duowan.kiwi.gamedownload.gameres.GameResInfo
import com.duowan.kiwi.gamedownload.gameres.IGameResHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.downloadmanager.NewDownloadInfo
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.mtp.utils.StringUtils
import app.core.Md5Utils
import app.core.ListUtils
import app.core.ServiceCenter2
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Used as a lazy singleton through the companion instance.
 */
class GameResHelper : IGameResHelper {
    /**
     * Listeners added by addDownloadListener. The copy-on-write list lets onStatusChanged iterate
     * while listeners are added or removed.
     */
    private val mGameResDownloadingList = CopyOnWriteArrayList<GameResDownloading>()
    /**
     * Null until the first getGameResList call. It then holds the shared cached records, which
     * getGameResDownloadInfo and updateDownloadStatus change in place.
     */
    private var mGameResList: CopyOnWriteArrayList<GameResInfo>? = null
    /**
     * A single callback that is replaced on register and cleared on unregister. It gets every
     * status change, whatever the file name.
     */
    private var mGameWebResDownloadingCallback: GameResDownloading? = null

    /**
     * 下载回调
     */
    val mGameResDownloadingCallback = object : GameResDownloading() {
        // The web callback is called first, then only listeners whose fileName equals the info's.
        // A null info compares as null, so it reaches listeners whose fileName is null.
        override fun onStatusChanged(gameResInfo: GameResInfo?) {
            mGameWebResDownloadingCallback?.onStatusChanged(gameResInfo)
            for (callBack in mGameResDownloadingList) {
                if (callBack.fileName == gameResInfo?.fileName) {
                    callBack.onStatusChanged(gameResInfo)
                }
            }
        }
    }

    /**
     * 保存资源信息
     */
    private fun addToGameResList(gameResInfo: GameResInfo?) {
        if (gameResInfo == null) {
            KLog.info(TAG, "addToGameResList gameResInfo is null")
            return
        }
        val gameResList = getGameResList() ?: CopyOnWriteArrayList()
        // A duplicate is one with a case-sensitive equal packageName and the same versionCode. The
        // existing record is kept untouched, so fields on the new object, such as status, are not
        // stored.
        for (info in gameResList) {
            if (info.packageName.equals(gameResInfo.packageName, ignoreCase = false)
                && info.versionCode == gameResInfo.versionCode
            ) {
                KLog.info(TAG, "addToGameResList old gameResInfo ${info.hashCode()},new gameResInfo ${gameResInfo.hashCode()}")
                return
            }
        }
        // The whole list is written back to config on each add.
        ListUtils.add(gameResList, gameResInfo)
        saveGameResList(gameResList)
    }

    /**
     * 获取信息
     */
    private fun getGameResListFromConfig(): CopyOnWriteArrayList<GameResInfo> {
        try {
            // If parsing throws, an empty list is returned. The stored text stays until the next
            // save overwrites it.
            val jsonStr = Config.getInstance(BaseApp.gContext).getString(GAME_RES_CONFIG_KEY, null)
            KLog.info(TAG, "getGameResListFromConfig jsonStr $jsonStr")
            if (!StringUtils.isNullOrEmpty(jsonStr)) {
                // A TypeToken keeps the generic element type, so Gson builds GameResInfo elements
                // rather than maps.
                return Gson().fromJson(jsonStr, object : TypeToken<CopyOnWriteArrayList<GameResInfo>?>() {}.type)
            }
        } catch (e: Exception) {
            KLog.info(TAG, "getGameResListFromConfig exception ")
        }
        return CopyOnWriteArrayList()
    }

    /**
     * 根据packageName和稳定版本号获取文件名字
     */
    private fun getResFileName(gameResInfo: GameResInfo?): String? {
        if (gameResInfo == null || TextUtils.isEmpty(gameResInfo.packageName)) {
            KLog.info(TAG, "getResFileName gameResInfo is null")
            return null
        }
        // For example, packageName "a.b" with versionCode 3 gives the md5 hex of "a.b" followed by
        // "_3".
        return Md5Utils.md5(gameResInfo.packageName) + "_" + gameResInfo.versionCode
    }

    /**
     * 获取文件uri
     */
    private fun getResFileUri(resDir: String, downloadFileName: String?): String {
        // For example, dir "/d" and name "x_3" give "/d/x_3".
        return resDir + File.separator + downloadFileName
    }

    /**
     * 判断文件是否存在
     */
    private fun isFileExist(fileUri: String?): Boolean {
        if (fileUri == null) {
            return false
        }
        val file = File(fileUri)
        return file.isFile && file.exists()
    }

    /**
     * 真正开始下载
     */
    private fun resRealStartDownload(newDownloadInfo: NewDownloadInfo, gameResInfo: GameResInfo) {
        KLog.info(TAG, "resRealStartDownload:$newDownloadInfo, gameResInfo:$gameResInfo")
        //避免重复下载
        if (isFileExist(gameResInfo.fileUri)) {
            gameResInfo.status = 5
            addToGameResList(gameResInfo)
            return
        }
        // The record is stored before downloading so that updateDownloadStatus can find it by file
        // name. If download throws, the record stays.
        addToGameResList(gameResInfo)
        try {
            ServiceCenter2.getService(INewDownloadComponent::class.java).download(newDownloadInfo)
        } catch (e: Exception) {
            KLog.error(TAG, "scheduleDownload,but download manager occur error$e")
            e.printStackTrace()
        }
    }

    /**
     * 添加外部下载启动回调
     */
    override fun addDownloadListener(gameResDownloading: GameResDownloading?) {
        if (gameResDownloading == null) {
            return
        }
        // The same listener object is never added twice.
        if (ListUtils.contains(mGameResDownloadingList, gameResDownloading)) {
            return
        }
        ListUtils.add(mGameResDownloadingList, gameResDownloading)
    }


    /**
     * 自动继续处于暂停状态的下载
     */
    override fun autoContinueDownload() {
        KLog.info(TAG, "autoContinueDownload")
        val gameResList = getGameResList()
        if (gameResList != null) {
            for (gameResInfo in gameResList) {

                // Only status 2 records are restarted. Because the record is already stored,
                // addToGameResList finds it as a duplicate and does not add it again.
                if (gameResInfo.status == 2) {
                    // Setting this flag skips only the mobile-network dialog. The no-network
                    // dialog can still appear.
                    gameResInfo.isShownNetWordDialog = true
                    //自动下载的不需要弹切换网络框
                    startDownload(gameResInfo)
                }
            }
        }
    }

    /**
     * 取消下载
     *
     * @param url 下载信息的id
     */
    override fun cancelDownload(url: String?) {
        if (TextUtils.isEmpty(url)) {
            KLog.info(TAG, "cancelDownload id is null")
            return
        }
        // The url works as the id because startDownload passes it to setId.
        ServiceCenter2.getService(INewDownloadComponent::class.java).cancel(url)
    }

    /**
     * 通过packageName和versionCode获取下载信息
     *
     * @param resInfo 通过packageName和versionCode可以获得唯一资源 url为地址
     * @return GameResInfo
     */
    override fun getGameResDownloadInfo(resInfo: GameResInfo?): GameResInfo? {
        if (resInfo != null) {
            val gameResList = getGameResList()
            if (gameResList != null) {
                for (gameResInfo in gameResList) {
                    // Records match on the derived name, so the same packageName and versionCode
                    // count as one resource.
                    if (getResFileName(gameResInfo)
                            .equals(getResFileName(resInfo), ignoreCase = false)
                    ) {
                        // 当配置说成功,并且文件不存在时候当作未下载处理
                        resInfo.let {
                            // A record marked 5 whose file is gone is reset to 0 in the stored
                            // list, and resInfo is set to 0 as well rather than copying
                            // the stale status; the reset is not saved here, only kept in memory
                            // until the next save.
                            if (gameResInfo.status == 5
                                && !isFileExist(gameResInfo.fileUri)
                            ) {
                                gameResInfo.status = 0
                                it.status = 0
                            } else {
                                // The stored progress fields are copied into the caller's object,
                                // which is then returned.
                                it.status = gameResInfo.status
                                it.progress = gameResInfo.progress
                                it.currentLength = gameResInfo.currentLength
                                it.fileLength = gameResInfo.fileLength
                            }
                        }
                        return resInfo
                    }
                }
            }
            // With no matching record, the status is set to 0 before the disk is checked.
            resInfo.status = 0
        }

        // 配置中没有记录但文件已存在时，按已下载处理
        val resFileName = getResFileName(resInfo)
        val resDir = GameDownloadUtils.getDownloadDir()
        val resFileUri = getResFileUri(resDir, resFileName)
        if (isFileExist(resFileUri)) {
            resInfo?.status = 5
            resInfo?.fileUri = resFileUri
            resInfo?.fileName = resFileName
        }
        return resInfo
    }

    /**
     * 获取资源列表
     * @return List<GameResInfo>
     */
    override fun getGameResList(): CopyOnWriteArrayList<GameResInfo>? {
        // Loaded once. After that, the config is read again only if saveGameResList sets the cache
        // to null.
        if (mGameResList == null) {
            mGameResList = getGameResListFromConfig()
        }
        return mGameResList
    }


    /**
     * 暂停下载
     *
     * @param url 下载信息的id，必须
     */
    override fun pauseDownload(url: String?) {
        if (TextUtils.isEmpty(url)) {
            KLog.info(TAG, "pauseDownload id is null")
            return
        }
        ServiceCenter2.getService(INewDownloadComponent::class.java).pause(url)
    }


    /**
     * 注册网页下载状态回调
     */
    override fun registerWebDownloadListener(gameResDownloading: GameResDownloading?) {
        // A later register replaces the earlier callback.
        mGameWebResDownloadingCallback = gameResDownloading
    }

    /**
     * 移除下载状态回调
     *
     * @param gameResDownloading 回调接口
     */
    override fun removeDownloadListener(gameResDownloading: GameResDownloading?) {
        if (gameResDownloading == null) {
            return
        }
        // Only that exact listener is removed. An unknown listener changes nothing.
        ListUtils.remove(mGameResDownloadingList, gameResDownloading)
    }

    /**
     * 移除资源配置
     */
    override fun removeResConfig(fileName: String?) {

        if (fileName == null) {
            KLog.info(TAG, "removeResConfig resTag is null")
            return
        }
        val gameResList = getGameResList()
        if (gameResList == null) {
            KLog.info(TAG, "removeResConfig gameResList is null")
            return
        }
        var remove: GameResInfo? = null
        for (gameResInfo in gameResList) {
            val resFileName = getResFileName(gameResInfo)
            // The argument is compared with the derived name, not with the stored fileName field.
            // Only the first match is removed and saved.
            if (resFileName.equals(fileName, ignoreCase = false)) {
                remove = gameResInfo
                break
            }
        }
        if (remove != null) {
            ListUtils.remove(gameResList, remove)
            saveGameResList(gameResList)
        }
    }

    /**
     * 保存游戏资源信息
     */
    @Synchronized
    fun saveGameResList(gameResList: CopyOnWriteArrayList<GameResInfo>?) {
        // Passing null clears the cache without writing, so the next getGameResList reloads from
        // config.
        mGameResList = gameResList
        if (gameResList != null) {
            KLog.info(TAG, "saveGameResList mGameResList $gameResList")
            Config.getInstance(BaseApp.gContext)
                .setString(GAME_RES_CONFIG_KEY, Gson().toJson(mGameResList))
        }
    }

    /**
     * 开始游戏资源下载
     * @param gameResInfo 包数据结构 必须
     */
    override fun startDownload(gameResInfo: GameResInfo?) {
        // Requires a url and a non-null packageName.
        if (gameResInfo == null || gameResInfo.url.isNullOrEmpty() || gameResInfo.packageName == null) {
            KLog.info(TAG, "startDownload url or packageName or md5 is null")
            return
        }

        val resDir = GameDownloadUtils.getDownloadDir()
        val downloadFileName = getResFileName(gameResInfo)
        //用于判断文件是否存在
        gameResInfo.fileName = downloadFileName
        gameResInfo.fileUri = getResFileUri(resDir, downloadFileName)
        val builder = NewDownloadInfo.Builder(
            gameResInfo.url,
            resDir,
            downloadFileName
        )
        builder.setFileMd5(gameResInfo.md5)
        builder.setMainThreadCallback(GameResDownloadCallback(gameResInfo))
        // The priority comes from IGameDownloadHelper for this url. The url also becomes the id
        // that pauseDownload and cancelDownload use.
        builder.setPriority2(ServiceCenter2.getService(IGameDownloadHelper::class.java).updateDownloadPriority(gameResInfo.url))
        builder.setId(gameResInfo.url)
        builder.setSource2("game_res")
        val newDownloadInfo = builder.build()
        // With no network, only the dialog is shown. Nothing is stored and nothing is downloaded.
        if (!ArkUtils.networkAvailable()) {
            KLog.info(TAG, "startDownload network is not available")
            NetWorkDialogHelper.showNoNetWorkDialog()
        } else {
            // On 2G or 3G, unless the dialog is suppressed, the user decides. Positive starts the
            // download, negative stores the record without downloading, and refuse does nothing.
            if (NetworkUtils.is2GOr3GActive() && !gameResInfo.isShownNetWordDialog) {
                KLog.info(TAG, "startDownload network is not wifi")
                NetWorkDialogHelper.showSwitchNetwork(object : NetWorkDialogHelper.OnDialogClickListener {
                    override fun onPositive() {
                        resRealStartDownload(newDownloadInfo, gameResInfo)
                    }

                    override fun onNegative() {
                        addToGameResList(gameResInfo)
                    }

                    override fun onRefuse() {}
                })
            } else {
                // The flag is cleared so that a later manual start on mobile data asks again.
                gameResInfo.isShownNetWordDialog = false
                resRealStartDownload(newDownloadInfo, gameResInfo)
            }
        }
    }

    /**
     * 注销网页下载状态回调
     */
    override fun unregisterWebDownloadLister() {
        mGameWebResDownloadingCallback = null
    }

    /**
     * 更新下载状态
     *
     * @param fileName 文件名
     * @param status   状态
     * @param progress 进度
     * @param finished 当前数据
     * @param total    总文件大小
     */
    override fun updateDownloadStatus(
        fileName: String?,
        status: Int,
        progress: Float,
        finished: Long,
        total: Long
    ) {
        // Names that match no record are ignored.
        val gameResList = getGameResList() ?: return
        var item: GameResInfo? = null
        for (gameResInfo in gameResList) {
            if (getResFileName(gameResInfo).equals(fileName, ignoreCase = false)) {
                item = gameResInfo
                break
            }
        }
        if (item == null) {
            return
        }
        item.status = status
        // Sizes are updated only when a byte count is nonzero, and progress only when it is
        // positive. For example, status-only calls with total 0 and finished 0 keep the earlier
        // sizes and progress.
        if (total > 0 || finished > 0) {
            if (progress > 0) {
                item.progress = progress
            }
            item.fileLength = total
            item.currentLength = finished
        }
        // Each update writes the whole list to config.
        saveGameResList(gameResList)
    }

    companion object {
        const val TAG = "GameResHelper"
        const val GAME_RES_CONFIG_KEY = "game_res_download_list"
        const val RC_REQUIRED_PERMISSIONS = 409
        /**
         * Created once on first access. The synchronized lazy mode lets concurrent first callers
         * get the same object.
         */
        val instance: GameResHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GameResHelper() }
    }

}
