package com.duowan.kiwi.res.sync

import app.core.ServiceCenter2.getService
import com.duowan.HUYA.UniformShadeItem
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem
import java.io.File

/**
 * Passes no listener, so the caller gets no completion or failure callback.
 */
fun ResDownloadItem.download() = getService(IResinfoModule::class.java).downloadResItem(this, null)

fun ResDownloadItem.exists() = getService(IResinfoModule::class.java).isResItemExist(this)

/**
 * Null until the uniform resource service has published a value; callers must handle a missing
 * map.
 */
fun getEffectShadeItemMap(): Map<Long, UniformShadeItem>? =
    getService(IUniformResourceService::class.java).uniEffectShadeItems.value

fun getFlowShadeItemMap(): Map<Long, UniformShadeItem>? =
    getService(IUniformResourceService::class.java).uniFlowShadeItems.value

/**
 * When countExist is true the module is asked to count only children that exist on disk; the exact
 * filtering is decided by IResinfoModule.
 */
fun ResDownloadItem.unzipFileChildren(
    childrenFileName: List<String>,
    countExist: Boolean
): List<File> = getService(IResinfoModule::class.java).getResItemUnzipFileChildren(this, childrenFileName, countExist)
