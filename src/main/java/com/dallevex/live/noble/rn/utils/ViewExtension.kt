package com.dallevex.live.noble.rn.utils

import android.content.res.Resources

/**
 * Size helpers for the noble RN views: `n.dp` turns a dp count into pixels with the system density.
 */
object ViewExtension {
    val Int.dp: Int
        get() = (this * Resources.getSystem().displayMetrics.density).toInt()
}
