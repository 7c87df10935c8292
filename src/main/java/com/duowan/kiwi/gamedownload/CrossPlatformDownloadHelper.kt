/*
 * Builds game download records, installs an APK from such a record and pauses a running download,
 * all through GameDownloadUtils and services fetched from ServiceCenter2. getAppDownloadInfo and
 * installApp pass the same argument order to createAppDownloadInfo. They differ in one integer
 * argument and in whether an extra map is given. pauseDownload first pauses through the download
 * component, using a key built from the ids, package and url. It then looks the record up through
 * IGameDownloadHelper and, when one is found, posts a GameDownloadEvent on the ArkUtils bus. The
 * companion exposes a lazily created shared instance.
 */
package com.duowan.kiwi.gamedownload

import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.IDownloadComponent
import com.duowan.kiwi.download.ICrossPlatformDownloadHelper
import com.duowan.kiwi.download.IGameDownloadHelper
import app.core.MapUtils
import app.core.ServiceCenter2
import kotlin.LazyThreadSafetyMode

class CrossPlatformDownloadHelper : ICrossPlatformDownloadHelper {

    override fun getAppDownloadInfo(gameId: Int, baseGameId: Int, appId: Int, gameName: String?, packageName: String?,
                                    downloadUrl: String?, gameMd5: String?, joint: Int,
                                    versionCode: Long, downloadArea: Int,
                                    extFromId: String?, curFromId: String?): AppDownloadInfo? {
        // The joint value reaches the record only through this extra map; the empty string and
        // integer constants below are the same on every call.
        val ext = hashMapOf<String, Any>()
        MapUtils.put(ext, "joint", joint)
        return GameDownloadUtils.createAppDownloadInfo(gameId,
                baseGameId,
                packageName,
                versionCode,
                downloadUrl,
                gameMd5,
                gameName,
                "",
                downloadArea,
                3,
                appId,
                extFromId,
                curFromId,
                0,
                ext
        )

    }

    override fun installApp(gameId: Int, baseGameId: Int, appId: Int, gameName: String?, packageName: String?,
                            downloadUrl: String?, gameMd5: String?, versionCode: Long,
                            downloadArea: Int, extFromId: String?, curFromId: String?): Boolean {
        // No extra map is passed here, so a record built for install carries no joint value.
        val appDownloadInfo = GameDownloadUtils.createAppDownloadInfo(gameId, baseGameId,
                packageName,
                versionCode,
                downloadUrl,
                gameMd5,
                gameName,
                "",
                downloadArea,
                3,
                appId,
                extFromId,
                curFromId,
                5,
                null)

        // Only a successful install of a built info reports true; a null info or a failed install
        // shows the toast and reports false.
        if (appDownloadInfo != null && GameDownloadUtils.installApk(BaseApp.gStack.currentActivity, appDownloadInfo)) {
            return true
        }
        ToastUtil.showToast("文件不存在")
        return false
    }

    override fun pauseDownload(gameCenterId: Int, baseGameId: Int, packageName: String?, versionCode: Long, url: String?) {
        // versionCode is not part of the key; it is used only for the record lookup below.
        val downloadKey = GameDownloadUtils.getDownloadKey(gameCenterId, baseGameId, packageName, url)
        ServiceCenter2.getService(IDownloadComponent::class.java).pause(BaseApp.gStack.currentActivity, downloadKey)


        val gameDownloader = ServiceCenter2.getService(IGameDownloadHelper::class.java)
        // The pause above has already been issued whatever this lookup returns.
        val appDownloadInfo = gameDownloader.getAppDownloadInfo(gameCenterId, baseGameId,
                packageName,
                versionCode,
                url)
        KLog.info(TAG, "pause appDownloadInfo = ${appDownloadInfo}")
        // With no matching record, the pause still happens but no event is posted.
        if (appDownloadInfo != null) {
            ArkUtils.send(GameDownloadEvent(appDownloadInfo, 2))
        }

    }


    companion object {
        const val TAG = "CrossPlatformDownloadHelper"
        /**
         * SYNCHRONIZED mode makes concurrent first accesses share one constructed instance.
         */
        val instance: CrossPlatformDownloadHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CrossPlatformDownloadHelper()
        }
    }


}
