package com.duowan.kiwi.res.sync

import com.duowan.HUYA.UniformShadeItem
import com.duowan.ark.util.KLog
import com.duowan.kiwi.res.sync.entity.ShadeItem
import com.duowan.kiwi.res.sync.entity.download.UniShadeDownloadItem
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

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
            ShadeType.FLOW -> flowShadeItemMap?.get(shadeSourceId)
            ShadeType.EFFECT -> effectShadeItemMap?.get(shadeSourceId)
            // BARRAGE reuses the flow map, so ids must be flow shade ids.
            ShadeType.BARRAGE -> flowShadeItemMap?.get(shadeSourceId) //这里使用流文渐变做了血弹幕渐变
        }
        if (item == null) {
            KLog.info("ShadeResourceManager", "shadeItem not found type = $shadeType, sourceId = $shadeSourceId")
            return null
        }
        val resItem = when (shadeType) {
            ShadeType.FLOW -> UniShadeDownloadItem(item.lId, item.sZipUrl)
            ShadeType.EFFECT -> UniShadeDownloadItem(item.lId, item.sZipUrl)
            // BARRAGE downloads sZipUrlAcross, a different archive from FLOW, under the same lId.
            ShadeType.BARRAGE -> UniShadeDownloadItem(item.lId, item.sZipUrlAcross)
        }
        val exists = resItem.exists()
        if (!exists) {
            if (downloadIfNotExist) {
                resItem.download()
            }
            KLog.info("ShadeResourceManager", "downloadResItem resItem = $resItem")
            return null
        }

        // Expects frames named 1.png to 10.png; names outside that range are ignored.
        val files: List<String> = (1..10).map {
            String.format("%d.png", it)
        }
        // Missing frames are dropped, so the list may be shorter than ten or empty.
        val file = resItem.unzipFileChildren(files, true).filter { it.exists() }

        return ShadeItem(item, file)
    }

}
