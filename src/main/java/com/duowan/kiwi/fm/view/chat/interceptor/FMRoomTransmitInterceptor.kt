/*
 * Combines interceptors: shouldIntercept stops at the first one that returns true, and it is false
 * for an empty list.
 */
package com.duowan.kiwi.fm.view.chat.interceptor

class FMRoomTransmitInterceptor(val interceptors: List<Interceptor>) {

    interface Interceptor {
        fun intercept(item: Any?): Boolean
    }

    // 返回true表示拦截
    fun shouldIntercept(item: Any?): Boolean {
        return interceptors.any { it.intercept(item) }
    }
}
