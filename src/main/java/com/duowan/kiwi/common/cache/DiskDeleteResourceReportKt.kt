/*
 * Sends a monitoring metric for each deleted disk resource through MonitorSDK. The metric goes
 * under the kiwi namespace as disk.resource.delete. createDimension and createField build the
 * Dimension and Field entries. reportDeleteFile combines a module, path and optional scene
 * dimension with a byte-size field, then requests the metric.
 */
@file:JvmName("DiskDeleteResourceReportKt")

package com.duowan.kiwi.common.cache

import android.text.TextUtils
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.dallevex.mtp.utils.FileUtils
import java.io.File
import java.util.ArrayList

private const val FIELD_SIZE = "size"
private const val DIMENSION_PATH = "path"
private const val FIELD_MODULE_SIZE = "module_size"
private const val DIMENSION_DELETE_DAYS = "delete_days"
private const val DIMENSION_MODULE_THRESHOLD = "module_threshold"
private const val DIMENSION_DELETE_SCENE = "delete_scene"
private const val DIMENSION_MODULE = "module"
/**
 * Public module and scene values are passed by callers, for example by DiskCacheClean when the
 * user clears the cache from settings.
 */
const val MODULE_APP = "App"
const val DELETE_SCENE_SETTING_CLEAR = "scene_setting_clear"
const val DELETE_SCENE_PART_SKIN = "scene_part_skin"
const val DELETE_SCENE_ALL_SKIN = "scene_all_skin"
private const val METRIC_DETAIL_NAME_SPACE = "kiwi"
private const val METRIC_DETAIL_METRIC_NAME = "disk.resource.delete"

fun createDimension(name: String, value: String): Dimension {
    return Dimension().apply {
        sName = name
        sValue = value
    }
}

fun createField(name: String, value: Double): Field {
    return Field().apply {
        sName = name
        fValue = value
    }
}

/**
 * Must run before the file is deleted, since a missing file produces no report. An empty
 * deleteScene omits the scene dimension.
 */
fun reportDeleteFile(module: String, file: File, deleteScene: String = "") {
    if (!file.exists()) {
        return
    }
    val dimension = ArrayList<Dimension>().apply {
        add(createDimension(DIMENSION_MODULE, module))
        add(createDimension(DIMENSION_PATH, file.absolutePath))
        if (!TextUtils.isEmpty(deleteScene)) {
            add(createDimension(DIMENSION_DELETE_SCENE, deleteScene))
        }
    }
    val field = ArrayList<Field>().apply {
        add(
            createField(
                FIELD_SIZE,
                if (file.isDirectory) {
                    FileUtils.getFileSize(file)
                } else {
                    file.length()
                }.toDouble()
            )
        )
    }
    // The metric is created, filled with both lists, then sent in one request.
    MonitorSDK.createMetricDetail(
        METRIC_DETAIL_NAME_SPACE, METRIC_DETAIL_METRIC_NAME
    ).apply {
        vDimension = dimension
        vFiled = field
    }.let {
        MonitorSDK.request(it)
    }
}
