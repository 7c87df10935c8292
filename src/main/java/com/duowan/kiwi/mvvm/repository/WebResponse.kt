/*
 * Carries a web request's code, data, error and cache flag. Only code 200 counts as success, so
 * the default -1 is a failure.
 */
package com.duowan.kiwi.mvvm.repository

import com.duowan.biz.util.callback.CallbackError

data class WebResponse<T>(
    val code: Int = -1,
    val data: T? = null,
    val exception: CallbackError? = null,
    val fromCache: Boolean = false
) {
    fun isSuccessful(): Boolean {
        return code == WEB_SUCCESS_CODE
    }

    companion object {
        const val WEB_SUCCESS_CODE: Int = 200
    }
}
