/*
 * Logging interface with five levels, where each two-argument overload forwards to its
 * three-argument form with a null throwable.
 */
package com.dallevex.huyaui.log

interface IHuyaUILog {
    fun v(tag: String, msg: String) {
        v(tag, msg, null)
    }

    /**
     * tr may be null, and the two-argument overloads always pass null.
     */
    fun v(tag: String, msg: String, tr: Throwable?)

    fun d(tag: String, msg: String) {
        d(tag, msg, null)
    }

    fun d(tag: String, msg: String, tr: Throwable?)

    fun i(tag: String, msg: String) {
        i(tag, msg, null)
    }

    fun i(tag: String, msg: String, tr: Throwable?)

    fun w(tag: String, msg: String) {
        w(tag, msg, null)
    }

    fun w(tag: String, msg: String, tr: Throwable?)

    fun e(tag: String, msg: String) {
        e(tag, msg, null)
    }

    fun e(tag: String, msg: String, tr: Throwable?)
}
