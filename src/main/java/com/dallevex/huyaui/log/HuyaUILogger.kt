package com.dallevex.huyaui.log

import android.util.Log

/**
 * 组件库的日志入口: 由 HuyaUIConstant.init 设置 logger, 未设置时写到 android.util.Log.
 */
object HuyaUILogger : IHuyaUILog {

    var logger: IHuyaUILog? = null

    override fun v(tag: String, msg: String, tr: Throwable?) {
        logger?.v(tag, msg, tr) ?: Log.v(tag, msg, tr)
    }

    override fun d(tag: String, msg: String, tr: Throwable?) {
        logger?.d(tag, msg, tr) ?: Log.d(tag, msg, tr)
    }

    override fun i(tag: String, msg: String, tr: Throwable?) {
        logger?.i(tag, msg, tr) ?: Log.i(tag, msg, tr)
    }

    override fun w(tag: String, msg: String, tr: Throwable?) {
        logger?.w(tag, msg, tr) ?: Log.w(tag, msg, tr)
    }

    override fun e(tag: String, msg: String, tr: Throwable?) {
        logger?.e(tag, msg, tr) ?: Log.e(tag, msg, tr)
    }
}
