/*
 * Loads flow pet guard resources: a marquee animation drawable, or the path of a named file inside
 * the unzipped package. Both calls build a FlowPetGuardResDownloadItem from the URL that getUrl
 * returns for the given file name.
 */
package com.duowan.kiwi.noble.impl.download.manager

import app.core.AnimationLoader
import app.core.ServiceCenter2
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.noble.api.INobleInfo
import com.duowan.kiwi.noble.impl.download.item.FlowPetGuardResDownloadItem

/**
 * 流转宠物，新守护资源加载
 */
object FlowPetGuardResMgr {

    val GUARD_MARQUEE = "marquee_%d.png"
    val GUARD_FLOW_PET = "flowpet.mp4"

    //加载跑马灯动画
    fun loadNewGuardMarqueePet(fileName: String, defaultRes: Int, listener: INobleInfo.LoadAnimationDrawableListener) {
        // The item's URL comes from getUrl(fileName), so different file names can map to different
        // packages.
        val downloadItem = FlowPetGuardResDownloadItem(FlowPetGuardResDownloadItem
            .getUrl(fileName))
        AnimationLoader.displayAnimationDrawableAsync(downloadItem, GUARD_MARQUEE, defaultRes, listener)
    }

    // 获取资源路径
    fun getTargetDir(fileName: String, target: String): String {
        val downloadItem = FlowPetGuardResDownloadItem(FlowPetGuardResDownloadItem.getUrl(fileName))
        // 检查TargetFile是否存在， 不存在返回NULL
        val file = ServiceCenter2.getService(IResinfoModule::class.java).getResItemUnzipFileChildAndCheckExist(downloadItem, target)
        var targetPath = ""
        // Returns the absolute path only for a regular file; a missing file or a directory yields
        // "".
        if (file != null) {
            targetPath = if (!file.isDirectory) file.absolutePath else ""
        }
        return targetPath ?: ""
    }

}
