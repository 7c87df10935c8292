package com.dallevex.live.hyext.common;

/**
 * Layers an extension view can sit in, listed from the bottom (video) to the top.
 */
public enum ExtViewLevel {

    LEVEL_VIDEO,    // 第一层：视频层
    LEVEL_UI,     // 第二层：UI层
    LEVEL_TOP     // 第三层：最上层
}
