/*
 * Builds the storage paths for pet resources under the app's files directory and deletes the
 * unpacked files of a pet taken offline. removeOfflineUserPets handles the base resource and then
 * the card resource in the same way. It resolves each unzip folder through the resource module and
 * reports the deletion. If the folder exists, it raises the folder's disk-cache visit count,
 * deletes it recursively and logs the result.
 */
package com.duowan.kiwi.userpet.impl

import com.duowan.HUYA.MountsInfo
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.common.cache.lfu.IKiwiDiskCacheLFUService
import com.duowan.kiwi.common.cache.lfu.KiwiDiskCacheLFUUseType
import com.duowan.kiwi.common.cache.reportDeleteFile
import com.duowan.kiwi.userpet.impl.download.UserPetBaseItem
import com.duowan.kiwi.userpet.impl.download.UserPetBigbigItem
import app.core.ServiceCenter2
import java.io.File

/**
 * A top-level TAG in this package; inside UserPetModule the companion TAG takes precedence, so
 * that class logs under its own name.
 */
const val TAG = "UserPetFileUtils"

/**
 * The directory name is appended straight to the files path, so it must begin with a separator, as
 * the UserPetBigbigItem names do.
 */
fun getUserPetBigBigStoragePath(): String {
    return BaseApp.gContext.filesDir.absolutePath + UserPetBigbigItem.getDirName()
}

fun getUserPetStoragePath(): String {
    return BaseApp.gContext.filesDir.absolutePath + UserPetBaseItem.getDirName()
}

/**
 * 移除坐骑资源
 */
fun removeOfflineUserPets(info: MountsInfo) {
    // The item is built from the pet id with an empty URL and is used only to look up its unzip
    // folder.
    val item = UserPetBaseItem(info.lMountsId, "")
    val unzipDir: File = ServiceCenter2.getService(IResinfoModule::class.java)
        .getResItemUnzipFileDir(item, true)
    // The deletion is reported before the existence check, so it is reported even when nothing is
    // on disk.
    reportDeleteFile("Privilege", unzipDir)
    val dir = if (unzipDir.exists()) unzipDir else null
    // deleteRecursively returns false if any part could not be removed, and that outcome is only
    // logged, not retried.
    dir?.let {
        ServiceCenter2.getService(IKiwiDiskCacheLFUService::class.java)
            .autoIncrementVisitCount(
                item.resType(),
                KiwiDiskCacheLFUUseType.EXISTS,
                dir
            )

        val result = dir.deleteRecursively()
        KLog.info(TAG, "removeOffline UserPet = ${dir.absolutePath} , success = ${result}")
    }

    val bigbigItem = UserPetBigbigItem(info.lMountsId, "")
    val userPetBigBig: File = ServiceCenter2.getService(IResinfoModule::class.java)
        .getResItemUnzipFileDir(bigbigItem, true)
    reportDeleteFile("Privilege", userPetBigBig)
    val userPetBigBigDir = if (userPetBigBig.exists()) userPetBigBig else null
    userPetBigBigDir?.let {
        ServiceCenter2.getService(IKiwiDiskCacheLFUService::class.java)
            .autoIncrementVisitCount(
                bigbigItem.resType(),
                KiwiDiskCacheLFUUseType.EXISTS,
                userPetBigBigDir
            )

        val result = userPetBigBigDir.deleteRecursively()
        KLog.info(
            TAG,
            "removeOffline userPetBigBig = ${userPetBigBigDir.absolutePath} , success = ${result}"
        )
    }
}
