/*
 * A do-nothing blank-screen handler: reports are dropped, detection stays disabled, and the check
 * interval is fixed at 1500.
 */
package com.dallevex.hybrid.react.core

class DefaultReactBlankScreenHandler : IReactBlankScreenHandler {
    /**
     * 上报黑屏，默认不做处理
     */
    override fun reportBlankScreen(params: Map<String, String>?, isExt: Boolean?) {}

    override val blankCheckInterval: Int
        get() = 1500

    /**
     *  是否启用黑屏检测 默认false
     */
    override val enableBlankCheck: Boolean
        get() = false
}
