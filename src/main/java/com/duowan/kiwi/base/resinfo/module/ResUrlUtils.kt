/*
 * Decides whether a resource URL should be swapped for a compressed variant, and builds that
 * variant. createCompressUrlInfo asks enableCompressUrl, which compares the device's total storage
 * in whole GB against a dynamic config threshold, and urlSupportCompress, which needs the query
 * parameter compress=true. When both pass, "_compress" is put before the extension of the last
 * path segment, and the original URL becomes the backup. The storage size is computed once and
 * kept in a file-level var.
 */
package com.duowan.kiwi.base.resinfo.module

import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import app.core.ServiceCenter2
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule

private const val TAG = "ResUrlUtils"
private const val URL_COMPRESS_PARAM = "compress"
private const val URL_COMPRESS_PATH = "_compress"

private const val KEY_COMPRESS_LOW_DEVICE_RAM_SIZE = "key_compress_low_device_ram_size"

/**
 * Cached storage size in GB, where 0 means not computed yet, so it is recomputed on every call
 * while the sum stays 0.
 */
private var MY_DEVICE_RAM_SIZE = 0L
private const val GB_UNIT = 1024 * 1024 * 1024L

internal fun urlSupportCompress(url: String): Boolean {
    val uri = Uri.parse(url) ?: return false
    if (uri.isOpaque) {
        return false
    }
    // Opaque URIs and URLs without the parameter never compress, and the value must be exactly
    // "true", case-sensitive.
    val param = uri.getQueryParameter(URL_COMPRESS_PARAM) ?: return false
    return "true" == param;
}

internal fun enableCompressUrl(): Boolean {
    val configRamSize =
        ServiceCenter2.getService(IDynamicConfigModule::class.java)
            .getInt(KEY_COMPRESS_LOW_DEVICE_RAM_SIZE, 0);
    val myDeviceRamSize = getMyDeviceRamSize()
    if (ArkValue.debuggable()) {
        KLog.debug(
            TAG, "enableCompressUrl myDeviceRamSize=$myDeviceRamSize " +
                    "configRamSize=$configRamSize"
        )
    }
    // With the config default of 0, compression is on only while the computed size is 0; with a
    // threshold of 32, a 32 GB device enables it and a 64 GB one does not.
    return myDeviceRamSize <= configRamSize
}


internal fun createCompressUrlInfo(url: String?): CompressUrlInfo {
    val urlStr = url?.trim() ?: ""
    // The backup is "" whenever no compressed variant is built, which means there is no fallback.
    if (!(enableCompressUrl() && urlSupportCompress(urlStr)) || TextUtils.isEmpty(urlStr)) {
        return CompressUrlInfo(urlStr, "")
    }

    val uri = Uri.parse(urlStr)
    //保留参数
    val encodePath = uri.path ?: ""
    val lastPathSeg = uri.lastPathSegment ?: ""
    if (TextUtils.isEmpty(encodePath) || TextUtils.isEmpty(lastPathSeg)) {
        return CompressUrlInfo(urlStr, "")
    }

    // Only lastDot > 0 counts as an extension, so "icon.png" becomes "icon_compress.png" while
    // ".png" and "icon" get "_compress" appended at the end.
    val lastDot = lastPathSeg.lastIndexOf(".")
    val newPath = if (lastDot > 0) {
        val ext = lastPathSeg.substring(lastDot)
        val name = lastPathSeg.substring(0, lastDot)
        // lastIndexOf targets the final occurrence of the segment, so an earlier directory with
        // the same name is left untouched.
        encodePath.replaceRange(
            encodePath.lastIndexOf(lastPathSeg),
            encodePath.lastIndexOf(lastPathSeg) + lastPathSeg.length,
            "$name${URL_COMPRESS_PATH}${ext}"
        )
    } else {
        "$encodePath$URL_COMPRESS_PATH"
    }
    // buildUpon keeps the scheme, host, query (including compress=true) and fragment, and only the
    // path changes.
    val newCompressUrl = uri.buildUpon().path(newPath).build().toString()
    KLog.info(TAG, "enable compressUrl = $newCompressUrl ")
    return CompressUrlInfo(newCompressUrl, urlStr)
}

private fun getTotalExternalMemorySize(): Long {
    return if (externalMemoryAvailable()) {
        val path = Environment.getExternalStorageDirectory()
        val stat = StatFs(path.path)
        val blockSize: Long = stat.blockSizeLong
        val availableBlocks: Long = stat.blockCountLong
        // Integer division truncates, so 63.9 GB of capacity reports 63.
        availableBlocks * blockSize / (GB_UNIT)
    } else {
        0
    }
}

/**
 * External storage is counted only when it is mounted and removable.
 */
private fun externalMemoryAvailable(): Boolean {
    return (Environment.getExternalStorageState()
            == Environment.MEDIA_MOUNTED && Environment.isExternalStorageRemovable())
}

private fun getTotalInternalMemorySize(): Long {
    val path = Environment.getDataDirectory()
    val stat = StatFs(path.path)
    val blockSize = stat.blockSizeLong
    val availableBlocks = stat.blockCountLong
    return availableBlocks * blockSize / GB_UNIT
}

private fun getMyDeviceRamSize(): Long {
    if (MY_DEVICE_RAM_SIZE <= 0)
        // Sums internal and removable external storage capacity, not RAM.
        MY_DEVICE_RAM_SIZE = getTotalInternalMemorySize() + getTotalExternalMemorySize()
    return MY_DEVICE_RAM_SIZE
}
