package com.duowan.kiwi.alphavideo.gles;

/**
 * Ways to fit the video frame into the view; the player receives this through setScaleType.
 */
public enum ScaleType {
    TYPE_FIT_XY, //素材居中缩放铺满画布,可能导致图片变形
    TYPE_TOP_CROP, //素材顶部和画布顶部对齐
    TYPE_CENTER_CROP, //素材居中
    TYPE_BOTTOM_CROP, //素材底部对齐
    TYPE_CENTER_INSIDE, // default 居中
    TYPE_FIT_START, //顶部对齐
    TYPE_FIT_END, //底部对齐
}
