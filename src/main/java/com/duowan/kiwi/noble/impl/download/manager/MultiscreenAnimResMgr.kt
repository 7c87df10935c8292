/*
 * Resolves paths to the multiscreen crash MP4 clips inside the downloaded, unzipped resource and
 * checks whether that resource is complete. getCrashAnimPath goes through getFile, which refreshes
 * the item's disk cache time before asking the resource module for the named child file.
 */
package com.duowan.kiwi.noble.impl.download.manager

import app.core.AnimationLoader
import app.core.ServiceCenter2
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.common.cache.KiwiDiskCacheUtil
import com.duowan.kiwi.noble.impl.download.item.MultiscreenAnimResDownloadItem
import com.dallevex.mtp.utils.FP
import java.io.File

object MultiscreenAnimResMgr : AnimationLoader() {

    const val FILE_SIZE = 16
    const val CRASH_ANIM = "crash_%s_%s_%s%d.mp4"

    private fun getFile(isLandscape: Boolean, isIn: Boolean, isMate: Boolean, count: Int): File {
        val orientation = if (isLandscape) "horizonal" else "vertical"
        val direction = if (isIn) "in" else "out"
        val side = if (isMate) "mate" else "rival"
        // A count of three or more picks variant 3, and anything lower, including zero or
        // negative, picks 2; e.g. landscape, in, mate, count 5 gives crash_horizonal_in_mate3.mp4.
        val number = if (count >= 3) 3 else 2
        val item = MultiscreenAnimResDownloadItem()
        KiwiDiskCacheUtil.updateCacheTime(item)
        return ServiceCenter2
            .getService(IResinfoModule::class.java)
            .getResItemUnzipFileChild(item, String.format(CRASH_ANIM, orientation, direction, side, number))
    }

    fun getCrashAnimPath(isLandscape: Boolean, isIn: Boolean, isMate: Boolean, count: Int): String {
        return getFile(isLandscape, isIn, isMate, count).absolutePath
    }

    /**
     * Two orientations × two directions × two sides × two numbers give 16 names, equal to
     * FILE_SIZE; a null lookup result counts as absent.
     */
    fun isCrashAllAnimExist(): Boolean {
        val item = MultiscreenAnimResDownloadItem()
        val resItemExistAndUseFollow = ServiceCenter2.getService(IResinfoModule::class.java).isResItemExistAndUseFollow(item, false)
        return resItemExistAndUseFollow != null && FP.size(resItemExistAndUseFollow.list()) >= FILE_SIZE
    }
}
