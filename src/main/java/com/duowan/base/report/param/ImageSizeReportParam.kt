package com.duowan.base.report.param

/**
 * 打印图片加载的size
 */
data class ImageSizeReportParam(
    //图片
    val imageName: String,
    //是否是网络图片
    val remote: Boolean,
    val curPage: String,
    val curLocation: String,
    val size: Long,
    val width: Int,
    val height: Int,
    val fileSize: Long,
    val downSample: Boolean,
    val sampleRate: Int,
    val frameCount: Int
)
