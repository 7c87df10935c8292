/*
 * Event carrying the current preview index and a post id.
 */
package com.guoxiaoxing.phoenix.picker.model

data class SlideImagePreviewEvent(
    /**
     * 当前索引
     */
    val index: Int,
    /**
     * 点子贴id
     */
    val post: String,
)
