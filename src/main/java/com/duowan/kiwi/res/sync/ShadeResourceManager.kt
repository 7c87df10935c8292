/*
 * Turns a shade source id into a usable ShadeItem. It finds the UniformShadeItem in the service's
 * flow or effect map and checks whether its archive is on disk. When the archive is present, it
 * collects the numbered PNG frames unpacked from it. When the archive is missing, the caller gets
 * null, and a download may be started so that a later call can succeed. The top-level helpers
 * below forward to the resource info module and the uniform resource service.
 */
package com.duowan.kiwi.res.sync

import com.duowan.HUYA.UniformShadeItem
import com.duowan.ark.util.KLog
import com.duowan.kiwi.res.sync.entity.ShadeItem
import com.duowan.kiwi.res.sync.entity.download.UniShadeDownloadItem
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import app.core.ServiceCenter2.getService
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem
import java.io.File

/**
 * [统一渐变色/阴影资源管理]
 * 管理[UniformShadeItem]基于下载功能提取[ResDownloadItem], 并提供可用资源信息[ShadeItem]
 */
@Service
class ShadeResourceManager : AbsXService(), IShadeResourceManager {

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun shadeItem(shadeType: ShadeType, shadeSourceId: Long, downloadIfNotExist: Boolean): ShadeItem? {
        val item = when (shadeType) {
            // A map that is not loaded yet and a missing id both lead to the null return below.
            ShadeType.FLOW -> getFlowShadeItemMap()?.get(shadeSourceId)
            ShadeType.EFFECT -> getEffectShadeItemMap()?.get(shadeSourceId)
            ShadeType.BARRAGE -> getFlowShadeItemMap()?.get(shadeSourceId) //这里使用流文渐变做了血弹幕渐变
        }
        if (item == null) {
            KLog.info("ShadeResourceManager", "shadeItem not found type = $shadeType, sourceId = $shadeSourceId")
            return null
        }
        // BARRAGE reads the flow item, but downloads its sZipUrlAcross archive instead of sZipUrl.
        val resItem = when (shadeType) {
            ShadeType.FLOW -> UniShadeDownloadItem(item.lId, item.sZipUrl)
            ShadeType.EFFECT -> UniShadeDownloadItem(item.lId, item.sZipUrl)
            ShadeType.BARRAGE -> UniShadeDownloadItem(item.lId, item.sZipUrlAcross)
        }
        val exists = resItem.exists()
        // Not on disk: optionally start a download without a listener and return null, so callers
        // must ask again after the download finishes.
        if (!exists) {
            if (downloadIfNotExist) {
                resItem.download()
            }
            KLog.info("ShadeResourceManager", "downloadResItem resItem = $resItem")
            return null
        }

        // Requests 1.png through 10.png and keeps only the files that exist, so an archive holding
        // 1.png to 3.png gives a three-file list.
        val files: List<String> = (1..10).map {
            String.format("%d.png", it)
        }
        val file = resItem.unzipFileChildren(files, true).filter { it.exists() }

        return ShadeItem(item, file)
    }

}

/**
 * Starts a download of this item with a null listener, so no completion is reported back.
 */
fun ResDownloadItem.download() = getService(IResinfoModule::class.java).downloadResItem(this, null)

fun ResDownloadItem.exists() = getService(IResinfoModule::class.java).isResItemExist(this)

/**
 * Reads the current LiveData value, which stays null until the service publishes one.
 */
fun getEffectShadeItemMap(): Map<Long, UniformShadeItem>? =
    getService(IUniformResourceService::class.java).uniEffectShadeItems.value

fun getFlowShadeItemMap(): Map<Long, UniformShadeItem>? =
    getService(IUniformResourceService::class.java).uniFlowShadeItems.value

fun ResDownloadItem.unzipFileChildren(
    childrenFileName: List<String>,
    countExist: Boolean
): List<File> = getService(IResinfoModule::class.java).getResItemUnzipFileChildren(this, childrenFileName, countExist)
