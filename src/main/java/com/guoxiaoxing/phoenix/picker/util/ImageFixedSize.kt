package com.guoxiaoxing.phoenix.picker.util

/**
 * 图片按 EXIF 方向修正后的显示宽高
 */
data class ImageFixedSize(val width: Int, val height: Int)
