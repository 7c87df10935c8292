/*
 * Resolves the local files for one anchor certify label by resource id. It builds an
 * AnchorCertifyLabelItem to find the shared unzip directory, then bumps the LFU visit count and
 * the cache modified time for that directory. After that it fills each file-name template with the
 * id and checks that file on disk. The paths go into an AnchorCertifyLabelPath, and any file that
 * is missing becomes an empty string.
 */
package com.duowan.kiwi.noble.impl.download.manager

import app.core.AnimationLoader
import app.core.ServiceCenter2
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.common.cache.IKiwiDiskCacheService
import com.duowan.kiwi.common.cache.lfu.IKiwiDiskCacheLFUService
import com.duowan.kiwi.common.cache.lfu.KiwiDiskCacheLFUUseType
import com.duowan.kiwi.noble.api.entity.AnchorCertifyLabelPath
import com.duowan.kiwi.noble.impl.download.item.AnchorCertifyLabelItem
import com.duowan.kiwi.noble.impl.download.item.BaseNobleResDownloadItem
import com.dallevex.mtp.logwrapper.KLog
import java.io.File

object AnchorCertifyLabelResMgr : AnimationLoader() {

    const val TAG = "AnchorCertifyLabelResMgr"

    /**
     * Each template takes the resource id through String.format, e.g. resId "12" gives
     * "lamp_12.png" and "screen_badge_12_portrait_dark.png".
     */
    const val LAMP = "lamp_%s.png"
    const val LAMP_ICON = "lamp_icon_%s.png"
    const val SCREEN = "screen_%s.png"
    const val SCREEN_ICON = "screen_icon_%s.png"
    const val SCREEN_BADGE = "screen_badge_%s.png"
    const val SCREEN_BADGE_PORTRAIT = "screen_badge_%s_portrait.png"
    const val SCREEN_DARK = "screen_%s_dark.png"
    const val SCREEN_ICON_DARK = "screen_icon_%s_dark.png"
    const val SCREEN_BADGE_DARK = "screen_badge_%s_dark.png"
    const val SCREEN_BADGE_PORTRAIT_DARK = "screen_badge_%s_portrait_dark.png"
    const val CONFIG = "configure_%s.json"


    /**
     * Returns null only when resId is null; otherwise it always returns a path object, even if the
     * directory is missing, in which case every field is empty.
     */
    fun getAnchorCertifyPath(resId:String?): AnchorCertifyLabelPath? {
        if (resId == null) {
            KLog.info(TAG, "getAnchorCertifyPath resId is null")
            return null
        }
        // A new item is built on each call, so it uses whatever URL AnchorCertifyLabelItem.setUrl
        // stored most recently.
        val downloadItem: BaseNobleResDownloadItem = AnchorCertifyLabelItem()
        val nobleResFileDir = ServiceCenter2.getService(IResinfoModule::class.java).getResItemUnzipFileDir(downloadItem, true)
        // The LFU visit count is raised only when the unzip directory really exists as a
        // directory.
        if (nobleResFileDir.exists() && nobleResFileDir.isDirectory) {
            ServiceCenter2.getService(IKiwiDiskCacheLFUService::class.java)
                .autoIncrementVisitCount(downloadItem.resType(), KiwiDiskCacheLFUUseType.EXISTS, nobleResFileDir)
        }
        // The modified time is updated whether or not the directory exists.
        ServiceCenter2.getService(IKiwiDiskCacheService::class.java).updateCacheItemModified(nobleResFileDir)
        val lampFile = File(nobleResFileDir, String.format(LAMP, resId))
        // A missing file gives an empty string rather than null, so callers must check each field
        // for emptiness.
        val lampPath = (if (lampFile.exists()) lampFile.absolutePath else "")
        val lampIconFile = File(nobleResFileDir, String.format(LAMP_ICON, resId))
        val lampIconPath = if (lampIconFile.exists()) lampIconFile.absolutePath else ""
        val screenFile = File(nobleResFileDir, String.format(SCREEN, resId))
        val screenPath = if (screenFile.exists()) screenFile.absolutePath else ""
        val screenIconFile = File(nobleResFileDir, String.format(SCREEN_ICON, resId))
        val screenIconPath = if (screenIconFile.exists()) screenIconFile.absolutePath else ""
        val screenBadgeFile = File(nobleResFileDir, String.format(SCREEN_BADGE, resId))
        val screenBadgePath = if (screenBadgeFile.exists()) screenBadgeFile.absolutePath else ""
        val screenBadgePortraitFile = File(nobleResFileDir, String.format(SCREEN_BADGE_PORTRAIT, resId))
        val screenBadgePortraitPath = if (screenBadgePortraitFile.exists()) screenBadgePortraitFile.absolutePath else ""
        val screenDarkFile = File(nobleResFileDir, String.format(SCREEN_DARK, resId))
        val screenDarkPath = if (screenDarkFile.exists()) screenDarkFile.absolutePath else ""
        val screenIconDarkFile = File(nobleResFileDir, String.format(SCREEN_ICON_DARK, resId))
        val screenIconDarkPath = if (screenIconDarkFile.exists()) screenIconDarkFile.absolutePath else ""
        val screenBadgeDarkFile = File(nobleResFileDir, String.format(SCREEN_BADGE_DARK, resId))
        val screenBadgeDarkPath = if (screenBadgeDarkFile.exists()) screenBadgeDarkFile.absolutePath else ""
        val screenBadgePortraitDarkFile = File(nobleResFileDir, String.format(SCREEN_BADGE_PORTRAIT_DARK, resId))
        val screenBadgePortraitDarkPath = if (screenBadgePortraitDarkFile.exists()) screenBadgePortraitDarkFile.absolutePath else ""
        val configFile = File(nobleResFileDir, String.format(CONFIG, resId))
        val configPath = if (configFile.exists()) configFile.absolutePath else ""

        // Arguments are positional, so their order must match the AnchorCertifyLabelPath
        // constructor: lamp, lamp icon, screen, screen icon, badge, portrait badge, then the four
        // dark variants and the config.
        return AnchorCertifyLabelPath(lampPath, lampIconPath,screenPath,screenIconPath,screenBadgePath,screenBadgePortraitPath,
            screenDarkPath,screenIconDarkPath,screenBadgeDarkPath,screenBadgePortraitDarkPath,configPath)
    }

}
