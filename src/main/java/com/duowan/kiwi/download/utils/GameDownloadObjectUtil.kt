/*
 * Converts game download records between the LocalGameInfo, GameResInfo, server
 * GameBaseInfo/GameResourceInfo and AppDownloadInfo shapes. The LocalGameInfo path also parses the
 * gameDownloadExtra JSON string to fill in type, area and source id when the record's own fields
 * are empty, and it maps the local status codes to the status codes AppDownloadInfo uses. It also
 * keeps the packages whose upgrade prompts are ignored, as a string set in Config under
 * IGNORE_UPGRADE_GAME, and it picks the game id to use for a given appId.
 */
package com.duowan.kiwi.download.utils

import android.net.Uri
import android.text.TextUtils
import app.core.GameDownloadExtraInfo
import app.core.MapUtils
import app.core.CollectionUtils
import com.duowan.GameCenter.GameBaseInfo
import com.duowan.GameCenter.GameResourceInfo
import com.duowan.GameCenter.MyGameDownloadGameId
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.gamedownload.GameDownloadUtils
import com.duowan.kiwi.gamedownload.LocalGameInfo
import com.duowan.kiwi.gamedownload.gameres.GameResInfo
import com.duowan.kiwi.kotlinext.so
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.StringUtils
import com.dallevex.mtp.utils.json.JsonUtils

object GameDownloadObjectUtil {
    const val TAG = "GameDownloadObjectUtil"

    /**
     * 忽略升级的游戏列表
     */
    const val IGNORE_UPGRADE_GAME = "ignoreUpgradeGame"


    /**
     * 由url的scheme和path生成下载标签
     */
    fun extraTag(url: String?): String? {
        if (FP.empty(url)) return "default_tag"
        val uri = Uri.parse(url)
        val t = "${uri.scheme}${uri.path}"
        return if (FP.empty(t)) url else t
    }

    /**
     * 解析gameDownloadExtra json串
     */
    @JvmStatic
    fun getGameDownloadExtraInfo(gameDownloadExtra: String?): GameDownloadExtraInfo? {
        // Returns null both for an empty string and for JSON that fails to parse, so callers
        // cannot tell the two cases apart. Each of the getters below accepts that null.
        if (!TextUtils.isEmpty(gameDownloadExtra)) {
            try {
                return JsonUtils.parseJson(gameDownloadExtra, GameDownloadExtraInfo::class.java)
            } catch (e: Exception) {
                KLog.error(TAG, "GameDownloadExtraInfo parse error")
            }
        }
        return null
    }

    /**
     * The fallbacks for a null info or a missing field are -1 for type, 0 for area, "" for fromId
     * and 0 for gameType. transformation tests for the same -1, 0 and empty values to decide when
     * to use the extra JSON.
     */
    @JvmStatic
    fun getGameDownloadType(gameDownloadExtraInfo: GameDownloadExtraInfo?) =
        gameDownloadExtraInfo?.downloadType ?: -1

    @JvmStatic
    fun getGameDownloadArea(gameDownloadExtraInfo: GameDownloadExtraInfo?) =
        gameDownloadExtraInfo?.area ?: 0

    @JvmStatic
    fun getGameDownloadFromId(gameDownloadExtraInfo: GameDownloadExtraInfo?): String? =
        gameDownloadExtraInfo?.fromId ?: ""

    @JvmStatic
    fun getGameDownloadActid(gameDownloadExtraInfo: GameDownloadExtraInfo?) =
        gameDownloadExtraInfo?.actid

    @JvmStatic
    fun getGameDownloadGameType(gameDownloadExtraInfo: GameDownloadExtraInfo?) =
        gameDownloadExtraInfo?.gameType ?: 0

    @JvmStatic
    fun getGameDownloadAnchorUid(gameDownloadExtraInfo: GameDownloadExtraInfo?): String {
        val anchorUid = gameDownloadExtraInfo?.anchorUid
        // A null, empty or "other" anchorUid comes back as "0", so callers always get a non-empty
        // string.
        return if (anchorUid != null && anchorUid.isNotEmpty() && anchorUid != "other") anchorUid else "0"
    }

    @JvmStatic
    fun getGameDownloadAuthInfo(gameDownloadExtraInfo: GameDownloadExtraInfo?) =
        gameDownloadExtraInfo?.autoInfo


    /**
     * 把LocalGameInfo类转化成AppDownloadInfo
     */
    @JvmStatic
    fun transformation(gameInfo: LocalGameInfo?): AppDownloadInfo {
        // Null input yields an empty AppDownloadInfo rather than null, unlike the other
        // transformation overloads.
        if (gameInfo == null) return AppDownloadInfo()
        val info = AppDownloadInfo()
        info.gameId = gameInfo.gameId
        info.name = gameInfo.gameName
        info.url = gameInfo.url
        info.customTag = gameInfo.customTag
        info.iconUrl = gameInfo.gameIcon
        info.packageName = gameInfo.packageName
        info.setGameDownloadExtra(gameInfo.gameDownloadExtra)
        info.setDownloadArea(gameInfo.downloadArea)
        info.versionCode = gameInfo.versionCode
        info.setNeedNotification(true)
        info.setNeedAutoInstall(true)
        info.downloadFileName = gameInfo.mDownloadFileName
        info.setFileMd5(gameInfo.mFileMd5)
        info.joint = gameInfo.joint
        info.webId = gameInfo.webId
        info.adConfig = gameInfo.adConfig
        info.setIsDownloadDirectly(gameInfo.isDownloadDirectly)
        info.setTraceId(gameInfo.traceId)
        info.downloadFolderDir = gameInfo.downloadFolderDir
        info.setAppId(gameInfo.appId)
        // The status is mapped through getAppDownloadStatus rather than copied, because the two
        // classes use different codes.
        info.status = getAppDownloadStatus(gameInfo)
        info.baseGameId = gameInfo.baseGameId
        info.personalUid = gameInfo.personalUid
        // The ".apk" suffix is set only when a package name is present. Otherwise fileSuffix keeps
        // whatever AppDownloadInfo starts with.
        if (!StringUtils.isNullOrEmpty(gameInfo.packageName)) info.fileSuffix = ".apk"

        var downloadArea: Int = gameInfo.downloadArea
        var downloadType: Int = gameInfo.downloadType
        var fromId: String? = gameInfo.fromId

        // Fields on LocalGameInfo take priority, and the extra JSON fills only the defaults.
        // Example: downloadType -1 with extra {"downloadType":2} gives 2, while a stored area of 3
        // stays 3 whatever the extra says.
        if (!TextUtils.isEmpty(gameInfo.gameDownloadExtra)) {
            val extraInfo: GameDownloadExtraInfo? = getGameDownloadExtraInfo(gameInfo.gameDownloadExtra)
            if (downloadType == -1) downloadType = getGameDownloadType(extraInfo)
            if (downloadArea == 0) downloadArea = getGameDownloadArea(extraInfo)
            if (TextUtils.isEmpty(fromId)) fromId = getGameDownloadFromId(extraInfo)
        }
        // This assignment writes the resolved area, which may come from the extra JSON, after the
        // setDownloadArea call above.
        info.downloadArea = downloadArea
        info.downloadType = downloadType
        info.fromId = fromId
        info.extFromId = gameInfo.extFromid
        info.curFromId = gameInfo.curFromid
        info.preVid = gameInfo.preVid
        info.vid = gameInfo.vid
        info.prePost = gameInfo.prePost
        info.post = gameInfo.post

        info.progress = gameInfo.progress
        info.total = gameInfo.total
        info.downloadPerSize = gameInfo.downloadPerSize
        info.finished = gameInfo.finished

        return info
    }

    @JvmStatic
    fun transformation(downloadInfo: AppDownloadInfo?): LocalGameInfo? {
        // The reverse mapping copies downloadArea and the source ids as they are, with no extra
        // JSON fallback. It does not set status, so the status on the returned LocalGameInfo is
        // whatever LocalGameInfo starts with.
        if (downloadInfo == null) return null
        val localGameInfo = LocalGameInfo()
        localGameInfo.gameId = downloadInfo.gameId
        localGameInfo.gameName = downloadInfo.name
        localGameInfo.url = downloadInfo.url
        localGameInfo.gameIcon = downloadInfo.iconUrl
        localGameInfo.packageName = downloadInfo.packageName
        localGameInfo.gameDownloadExtra = downloadInfo.gameDownloadExtra
        localGameInfo.versionCode = downloadInfo.versionCode
        localGameInfo.downloadArea = downloadInfo.downloadArea
        localGameInfo.mDownloadFileName = downloadInfo.downloadFileName
        localGameInfo.customTag = downloadInfo.customTag
        localGameInfo.webId = downloadInfo.webId
        localGameInfo.adConfig = downloadInfo.adConfig
        localGameInfo.isDownloadDirectly = downloadInfo.isDownloadDirectly
        localGameInfo.downloadFolderDir = downloadInfo.downloadFolderDir
        localGameInfo.mFileMd5 = downloadInfo.fileMd5
        localGameInfo.joint = downloadInfo.joint
        localGameInfo.baseGameId = downloadInfo.baseGameId
        localGameInfo.appId = downloadInfo.appId
        localGameInfo.personalUid = downloadInfo.personalUid

        localGameInfo.traceId = downloadInfo.traceId
        localGameInfo.downloadType = downloadInfo.downloadType
        localGameInfo.fromId = downloadInfo.fromId
        localGameInfo.curFromid = downloadInfo.curFromId
        localGameInfo.extFromid = downloadInfo.extFromId
        localGameInfo.preVid = downloadInfo.preVid
        localGameInfo.vid = downloadInfo.vid
        localGameInfo.prePost = downloadInfo.prePost
        localGameInfo.post = downloadInfo.post

        localGameInfo.progress = downloadInfo.progress
        localGameInfo.finished = downloadInfo.finished
        localGameInfo.total = downloadInfo.total
        localGameInfo.downloadPerSize = downloadInfo.downloadPerSize

        return localGameInfo
    }

    /**
     * 获取下载中心状态
     */
    @JvmStatic
    fun getAppDownloadStatus(localGameInfo: LocalGameInfo?): Int = when (localGameInfo?.status) {
        // Mapping table: local 5 or 1 gives 7, 3 gives 2, 4 gives 3, 2 gives 5, and -1 stays -1.
        // Any other value, including a null record, gives 0.
        5, 1 -> 7
        3 -> 2
        4 -> 3
        2 -> 5
        -1 -> -1
        else -> 0
    }

    /**
     * 把GameResInfo类转化成AppDownloadInfo
     */
    @JvmStatic
    fun transformation(gameResourceInfo: GameResInfo?): AppDownloadInfo? {
        if (gameResourceInfo == null) return null
        val mAppDownloadInfo = AppDownloadInfo()
        mAppDownloadInfo.gameId = gameResourceInfo.gameId
        mAppDownloadInfo.name = gameResourceInfo.gameName
        mAppDownloadInfo.url = gameResourceInfo.url
        mAppDownloadInfo.iconUrl = gameResourceInfo.gameIcon

        mAppDownloadInfo.packageName = gameResourceInfo.packageName
        mAppDownloadInfo.versionCode = gameResourceInfo.versionCode
        // Here status is copied without going through getAppDownloadStatus, unlike the
        // LocalGameInfo overload.
        mAppDownloadInfo.status = gameResourceInfo.status
        return mAppDownloadInfo
    }

    /**
     * 把GameBaseAndResourceInfo里的数据转为AppDownloadInfo
     */
    @JvmStatic
    fun transformation(
        gameBaseInfo: GameBaseInfo?,
        gameResourceInfo: GameResourceInfo?,
        area: Int,
        downloadType: Int,
        extFromId: String?,
        fromId: String?
    ): AppDownloadInfo? {
        // Both objects are needed. Package, version, URL and MD5 come from the resource info, and
        // ids, name and icon come from the base info.
        if (gameBaseInfo == null || gameResourceInfo == null) return null
        val extra = HashMap<String, Any?>()
        // fromid and joint go into the extra map passed to createAppDownloadInfo, and fromId is
        // also passed there as its own argument.
        MapUtils.put(extra, "fromid", fromId)
        MapUtils.put(extra, "joint", gameBaseInfo.joint)
        val mAppDownloadInfo = GameDownloadUtils.createAppDownloadInfo(
            gameBaseInfo.gameId,
            gameBaseInfo.baseGameId.toInt(),
            gameResourceInfo.adrPackageName,
            gameResourceInfo.adrVersionCode,
            gameResourceInfo.adrDownloadUrl,
            gameResourceInfo.adrFileMd5,
            gameBaseInfo.gameName,
            gameBaseInfo.gameIcon,
            area,
            downloadType,
            gameBaseInfo.appId,
            extFromId,
            fromId,
            0,
            extra
        )
        // postStatus 3 sets status 9. postStatus 2 sets 7 when isReserve is 1 and 8 otherwise. Any
        // other postStatus leaves the status that createAppDownloadInfo produced.
        val postStatus = gameBaseInfo.postStatus
        if (postStatus == 3) {
            mAppDownloadInfo.status = 9
        } else if (postStatus == 2) {
            mAppDownloadInfo.status = if (gameBaseInfo.isReserve == 1) {
                7
            } else {
                8
            }
        }
        return mAppDownloadInfo
    }


    /**
     * @return 取消升级提醒的app
     */
    @JvmStatic
    fun getUpgradeIgnoreGame(): Set<String> {
        // Returns an empty HashSet when nothing has been stored yet.
        return Config.getInstance(BaseApp.gContext).getStringSet(IGNORE_UPGRADE_GAME, HashSet())
    }

    @JvmStatic
    fun removeUpgradeIgnoreGame(packageName: String?) {
        if (packageName == null) return
        val ignoreUpgradeGames = getUpgradeIgnoreGame()
        CollectionUtils.remove(ignoreUpgradeGames, packageName)
        Config.getInstance(BaseApp.gContext).setStringSet(IGNORE_UPGRADE_GAME, ignoreUpgradeGames)
    }

    @JvmStatic
    fun saveUpgradeIgnoreGame(packageName: String?) {
        if (packageName == null) return
        val ignoreUpgradeGames = getUpgradeIgnoreGame()
        CollectionUtils.add(ignoreUpgradeGames, packageName)
        Config.getInstance(BaseApp.gContext).setStringSet(IGNORE_UPGRADE_GAME, ignoreUpgradeGames)
    }

    @JvmStatic
    fun getGameIdByAppId(gameId: Int, baseGameId: Int, appId: Int): Int {
        // The result is chosen by whether appId equals 2. gameId is returned whenever the so
        // expression yields null.
        return (appId == 2).so(baseGameId) ?: gameId
    }

    @JvmStatic
    fun getMyGameDownloadGameId(gameId: Int, baseGameId: Int, appId: Int): MyGameDownloadGameId {
        val myGameDownloadGameId = MyGameDownloadGameId()
        // Only the game id is resolved here. appId is stored exactly as passed.
        myGameDownloadGameId.gameId = getGameIdByAppId(gameId, baseGameId, appId)
        myGameDownloadGameId.appId = appId
        return myGameDownloadGameId
    }

    /**
     * 从gameDownloadExtra串中取anchorUid
     */
    @JvmStatic
    fun getGameDownloadAnchorUid(gameDownloadExtra: String?): String = getGameDownloadAnchorUid(getGameDownloadExtraInfo(gameDownloadExtra))
}
