/*
 * Returns the argument cast to the caller's requested type, or null when the argument is null.
 */
package com.duowan.kiwi.utils

object ObjectEx {

    @JvmStatic
    fun <T> smartCast(obj: Any?): T? {
        return if (obj != null) {
            obj as? T
        } else {
            null
        }
    }

}
