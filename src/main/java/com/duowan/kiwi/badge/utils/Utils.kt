/*
 * Returns a when it is neither null nor empty, otherwise the fallback b.
 */
package com.duowan.kiwi.badge.utils

import android.text.TextUtils

object Utils {

    @JvmStatic
    fun firstNotEmpty(a: String?, b: String): String {
        return if (!TextUtils.isEmpty(a)) {
            a!!
        } else {
            b
        }
    }

}
