/*
 * Deletes downloaded prop resources stored under the app's files directory. Each path is the
 * storage root plus a prop id, optionally suffixed with "ex" or "skin", and every deletion goes
 * through removeFile, which reports it with a scene tag before deleting. removeInvalidProps prunes
 * entries inside a prop's base and "ex" directories against names derived from its resource URLs,
 * while removeOfflineProps deletes whole prop directories by id.
 */
package com.duowan.kiwi.props.impl.impl

import android.text.TextUtils
import com.duowan.HUYA.PropsRawInfo
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem
import com.duowan.kiwi.common.cache.reportDeleteFile
import com.dallevex.mtp.utils.FP
import app.core.ParseUtil2
import app.core.ListUtils
import app.core.ServiceCenter2
import java.io.File

const val TAG = "PropFileUtils"

/**
 * No separator is inserted between filesDir and the props directory name.
 */
fun getPropStoragePath(): String = BaseApp.gContext.filesDir.absolutePath + ResDownloadItem.getPropsDirName()

fun removeFile(file: File, scene: String) {
    reportDeleteFile("Gift", file, scene)
    // The deletion is reported even for a missing file, which then returns without logging;
    // success is false if any part could not be deleted.
    val success = file.takeIf { it.exists() }?.deleteRecursively() ?: return
    KLog.info(TAG, "removePropDir ${file.absolutePath} success=$success")
}

// Zip files whose name (without ".zip") is in validNames are deleted, as are directories whose name is not.
fun removeInvalidProp(dir: File, validNames: List<String>) {
    if (!dir.exists()) {
        return
    }
    dir.listFiles()?.forEach { file ->
        if (file.isFile && file.name.endsWith(".zip")) {
            val name = file.name.removeSuffix(".zip")
            if (ListUtils.contains(validNames, name)) {
                removeFile(file, "scene_part_skin")
            }
        }else if (file.isDirectory && !ListUtils.contains(validNames, file.name)) {
            removeFile(file, "scene_part_skin")
        }
    }
}

fun removeInvalidProps(props: List<PropsRawInfo>) {
    val path = getPropStoragePath()
    // Props with an empty vMobileSpecilInfo are skipped.
    props.filter { !FP.empty(it.vMobileSpecilInfo) }.forEach { info ->
        info.vMobileSpecilInfo?.forEach {
            val names = arrayListOf<String>()
            val exNames = arrayListOf<String>()
            // Both the old and new encoded names of each URL are collected, so a name from either
            // scheme counts as listed; base files are checked against basic resource URLs, "ex"
            // files against effect URLs.
            it.vAppIdentity?.forEach {
                ListUtils.add(names, ServiceCenter2.getService(IResinfoModule::class.java).getEncodeFileNameFromUrl(it.sBasicResourceUrl))
                ListUtils.add(names, ServiceCenter2.getService(IResinfoModule::class.java).getEncodeFileNameFromUrlNew(it.sBasicResourceUrl))
                ListUtils.add(exNames, ServiceCenter2.getService(IResinfoModule::class.java).getEncodeFileNameFromUrl(it.sEffectUrl))
                ListUtils.add(exNames, ServiceCenter2.getService(IResinfoModule::class.java).getEncodeFileNameFromUrlNew(it.sEffectUrl))
            }
            // The name lists are rebuilt for each entry, so the same two directories are checked
            // once per entry.
            val dirName1 = info.iPropsId.toString()
            val dirName2 = info.iPropsId.toString() + "ex"
            removeInvalidProp(File(path, dirName1), names)
            removeInvalidProp(File(path, dirName2), exNames)
        }
    }
}

fun removeOfflineProps(propIds: List<String>) {
    propIds.filter { TextUtils.isDigitsOnly(it) }.forEach {
        val propId = ParseUtil2.parseInt(it, -1)
        // This rejects the id 0 and the fallback value -1.
        if (propId > 0) {
            removePropDir(propId)
        }
    }
}

// Deletes the base, "ex" and "skin" directories of a prop.
fun removePropDir(propId: Int) {
    val path = getPropStoragePath()
    val dirName1 = propId.toString()
    val dirName2 = propId.toString() + "ex"
    val dirName3 = propId.toString() + "skin"
    removeFile(File(path, dirName1), "scene_all_skin")
    removeFile(File(path, dirName2), "scene_all_skin")
    removeFile(File(path, dirName3), "scene_all_skin")
}
