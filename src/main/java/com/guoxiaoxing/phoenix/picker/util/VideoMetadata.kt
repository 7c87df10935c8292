/*
 * Holds the rotation-adjusted width and height, the duration, and the unadjusted rotation angle.
 */
package com.guoxiaoxing.phoenix.picker.util

data class VideoMetadata(
    val width: Int,
    val height: Int,
    val duration: Int,

    /**
     * 视频原始旋转角度
     */
    val rotation: Int
)
