/*
 * Lazily finds a child view by id on first access and caches that result for later reads.
 */
package com.duowan.kiwi.base.expansion

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import kotlin.Lazy

fun <T : View> ViewGroup.bindView(@IdRes res: Int): Lazy<T> = lazy {
    findViewById<T>(res)
}
