/*
 * The contract for blank-screen detection: whether it runs, how often it checks, and how a
 * detected blank screen is reported.
 */
package com.dallevex.hybrid.react.core

interface IReactBlankScreenHandler {

    /**
     * 上报黑屏
     */
    fun reportBlankScreen(params: Map<String, String>?, isExt: Boolean?)

    /**
     * 检查黑屏的时间间隔
     */
    val blankCheckInterval: Int

    /**
     *  是否启用黑屏检测
     * 检测的原理是截屏，然后检测像素色值，如果像素色值都一致，则认为是黑屏
     */
    val enableBlankCheck: Boolean
}
