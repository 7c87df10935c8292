/*
 * Builds an androidx WindowManager, logging and returning null when construction throws
 * NoSuchFieldError, so callers must handle a null result.
 */
package com.duowan.kiwi.window

import android.content.Context
import androidx.window.WindowBackend
import androidx.window.WindowManager
import com.duowan.ark.util.KLog

object WindowManagerCompat {

    @JvmStatic
    @JvmOverloads
    fun create(context: Context, windowBackend: WindowBackend? = null): WindowManager? {
        return try {
            WindowManager(context, windowBackend)
        } catch (e: NoSuchFieldError) {
            KLog.error("WindowManagerCompat", e)
            null
        }
    }

}
