package com.dallevex.lizard.devtools

import com.dallevex.mtp.api.MTPApi

/**
 * 开发调试相关的开关。
 */
class LZDevUtils {
    companion object {
        /** 调试包（MTPApi 的环境为 debuggable）下开启节点 id 等调试信息。 */
        @JvmStatic
        fun debuggable(): Boolean = MTPApi.ENVVAR.isDebuggable()
    }
}
